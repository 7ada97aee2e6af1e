// Stand-in for the Zendesk SDK's media file resolver (the Zendesk SDK is not served): only the type, which the
// app's DI hands to its media resolver module.
package zendesk.core

class MediaFileResolver
