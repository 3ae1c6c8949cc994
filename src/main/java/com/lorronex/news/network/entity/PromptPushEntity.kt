package com.lorronex.news.network.entity

/**
 * 终端推送提示弹窗弹出
 */
class PromptPushEntity (
    var title:String,
    var content:String,
    var icon:String,
    var bgUrl:String,
    var cancel:String,
    var ok:String
){}
