package com.evdavio.commons.presentation.util.helpers.imageLoader

import com.bumptech.glide.module.AppGlideModule

/**
 * App-wide image loading module.
 **/
class GlideModule: AppGlideModule()
