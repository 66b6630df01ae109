/*
 * A notice with its id, title and text content, all held as non-null strings.
 */
package com.selnedex.Business.entity

data class ServiceNoticeBean(
        val noticeContent: String,
        val noticeId: String,
        val noticeTitle: String
)
