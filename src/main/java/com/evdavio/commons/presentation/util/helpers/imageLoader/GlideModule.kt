package com.evdavio.commons.presentation.util.helpers.imageLoader

import glidemodules.AppModuleBase

/**
 * App-wide image loading module.
 **/
class GlideModule: AppModuleBase()
