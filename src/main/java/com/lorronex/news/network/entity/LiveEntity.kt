/*
 * Holds a live stream URL with its start and end time strings.
 */
package com.lorronex.news.network.entity

class LiveEntity (
    var liveUrl : String,
    var startTime : String,
    var endTime : String
){}
