package com.evdavio.core.view.mobile.di

/**
 * The mobile number input's DI component. Its only implementation, CouponUtils, overrides nothing of
 * it, so it declares no members.
 */
interface MobileNumberInputComponent
