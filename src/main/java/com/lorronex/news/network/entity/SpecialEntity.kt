/*
 * Read-only node with display data, ordering values and a list of child entries.
 */
package com.lorronex.news.network.entity

class SpecialEntity (
	val uuid: String,
	val name: String,
	val code: String,
	val type: Int,
	val parentId: String,
	val displayOrder: Int,
	val coverImageUrl: String,
	val iconUrl: String,
	val children: List<SpecialChildrenEntity>,
	val url:String,
	val position:Int
){}
