package com.example.screenmirroring.iptv.activities

/**
 * File-level, so one handler is shared process-wide. It is null until assigned.
 */
var onDeleteOkClick: (() -> Unit)? = null
