package download

/** The file downloads that the referral's QR code repository is handed (providers/SwitchingProvider id 3). No built code reads it yet. */
class DownloadFileManager
