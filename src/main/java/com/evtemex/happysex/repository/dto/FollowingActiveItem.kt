package com.evtemex.happysex.repository.dto

/**
 * activeId and userId are lateinit and throw if read unset. liked is an Int rather than a Boolean.
 * Each url field is a single String, not a List, and counts and durations default to 0.
 */
class FollowingActiveItem {

    /*动态id*/
    lateinit var activeId: String

    /*用户id*/
    lateinit var userId: String

    /*动态昵称*/
    var nickname: String? = null

    /*用户动态头像*/
    var avatar: String? = null

    /*动态生日*/
    var birthday: Long = 0

    /*身高*/
    var bodyHeight = 0

    /*性别*/
    var gender: String? = null

    /*动态图片url*/
    var imgUrls: String? = null

    /*动态图片缩略url*/
    var imgThumbUrls: String? = null

    /*动态视频时长*/
    var videoDuration = 0

    /*动态音频时长*/
    var audioDuration = 0

    /*浏览量*/
    var scanCount = 0

    /*动态文本内容*/
    var text: String? = null

    /*动态定位地址*/
    var location: String? = null

    /*动态点赞数*/
    var likeCount = 0

    /*动态中的评论数*/
    var commentCount = 0

    /*动态类型*/
    var type: String? = null

    /*文件url*/
    var urls: String? = null

    /*视频地址*/
    var videoUrl: String? = null

    /*音频资源url地址*/
    var audioUrl: String? = null

    /*缩略图资源url地址*/
    var thumbUrls: String? = null

    /*动态视频缩略图url地址*/
    var videoThumbUrl: String? = null

    /*动态发布时间*/
    var logTime: Long = 0

    /*动态修改时间*/
    var updateTime: Long = 0

    /*是否已点赞*/
    var liked = 0
}
