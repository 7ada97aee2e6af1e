package com.evdavio.feature.referafriend.domain.data.repository

import download.DownloadFileManager
import sharingdata.QrCodeRepository

/** The referral's QR code repository, as providers/SwitchingProvider id 3 builds it for QrCodeHolder (di/providers/ResourceFactory id 2). */
class QrCodeRepositoryImpl(val downloadFileManager: DownloadFileManager) : QrCodeRepository
