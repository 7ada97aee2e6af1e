package com.evdavio.feature.casino.domain.models

/** A lobby's categories with its game suppliers' options, as the server last sent them. */
data class CategoriesSuppliers(val categories: List<Category>, val suppliersOptions: List<String>)
