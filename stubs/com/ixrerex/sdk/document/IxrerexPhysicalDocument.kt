// Stand-in for the identity-verification SDK's physical document type (com.ixrerex.sdk), which no registry
// serves. The app only hands one to the SDK's document list (DocumentSelectionFragment.N4); it reads no member.
package com.ixrerex.sdk.document

class IxrerexPhysicalDocument
