// Stand-in for the identity-verification SDK's scan steps (com.ixrerex.sdk), which no registry serves. The
// app only passes a step on to the SDK's screens and names none, so the stand-in declares none.
package com.ixrerex.sdk.enums

enum class IxrerexScanStep
