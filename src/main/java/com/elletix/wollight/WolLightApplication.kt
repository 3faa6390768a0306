package com.elletix.wollight

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class WolLightApplication : Hilt_WolLightApplication()
