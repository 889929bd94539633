/*
 * Builds a list of ten made-up users, each with a distinct nickname drawn from a fixed pool, a
 * random avatar URL and a tag. The getter randomIcon makes a new random pick from iconUrls each
 * time it is read. Names are made unique by collecting them as keys of a hash map until it holds
 * ten. The map is then turned into RandomUserInfo objects.
 */
package com.dravovel.mobileirdc.data.common

import com.dravovel.mobileirdc.data.model.entity.RandomUserInfo

object RandomUserFactory {

    // 用户头像
    val iconUrls: ArrayList<String> = arrayListOf(
        "https://cdn.example/img/icon_one.png",
        "https://cdn.example/img/icon_two.png",
        "https://cdn.example/img/icon_three.png",
        "https://cdn.example/img/icon_four.png",
        "https://cdn.example/img/icon_five.png",
        "https://cdn.example/img/icon_six.png",
        "https://cdn.example/img/icon_seven.png",
        "https://cdn.example/img/icon_eight.png",
        "https://cdn.example/img/icon_nine.png",
        "https://cdn.example/img/icon_ten.png"
    )

    // 用户昵称
    val nicknames: ArrayList<String> = arrayListOf(
        "\u8bb8\u6dde", "\u4e91\u8446", "\u95eb\u6cd5\u7574", "\u595a\u5174", "\u5f18\u6d77\u9732", "\u82b1\u745b", "\u84df\u8bda",
        "\u5e78\u5a1c", "\u77f3\u50e7", "\u5b87\u6587\u73af", "\u90fd\u9526", "\u5b5f\u5dde", "\u4e50\u6b63\u741b", "\u53f6\u6625\u96c1",
        "\u4ef2\u5b59\u96c4", "\u65bd\u6885", "\u4f55\u7fe0\u5f64", "\u8c22\u73af", "\u6234\u5973", "\u957f\u5b59\u4fea", "\u9646\u66fe",
        "\u9ece\u59ae", "\u7530\u73af", "\u5f20\u4fe1", "\u80e1\u5fb7", "\u8f69\u8f95\u59de", "\u76ae\u4e50\u67ab", "\u5e73\u4e66\u857e\u5315",
        "\u795d\u56ed", "\u66b4\u4f17", "\u5b5f\u98d9", "\u987b\u7ef4", "\u6e5b\u6653\u7eff", "\u6b66\u5efa", "\u5ba6\u6dde", "\u536b\u5e7b\u73ca",
        "\u79e6\u7fe0\u5f64", "\u8339\u7426\u6362\u53f7", "\u5415\u7433", "\u6e5b\u51cc\u7476", "\u7f8a\u820c\u6d66", "\u853a\u59dd", "\u6f58\u82b7\u854a",
        "\u987e\u8317", "\u987e\u8d1e", "\u5f90\u4e16", "\u7d22\u838e", "\u8fde\u6d01", "\u8a79\u6db5", "\u6bb3\u6068\u677e", "\u5835\u4e91", "\u84af\u6210",
        "\u62d3\u62d4\u4efb", "\u8f9b\u5251", "\u6c72\u4e3d", "\u4e50\u6b63\u742a", "\u8346\u56ed", "\u5c45\u723d", "\u4e50\u4e50\u8bfe\u5802", "\u5bcc\u56ed", "\u90c1\u7ea2"
    )

    // 生成10个随机用户
    fun generateRandomUsers(): ArrayList<RandomUserInfo> {

        // Keys are the chosen nicknames, and a present value only marks a name as already taken.
        val uniqueUsers = hashMapOf<String, String>()
        // Ends only when ten distinct names are collected, so nicknames must hold at least ten
        // distinct entries or the loop never stops.
        while (uniqueUsers.size != 10) {
            val name = nicknames.random()
            // Every icon URL is non-empty, so this test is false for any name already drawn, and a
            // repeated draw just loops again.
            if (uniqueUsers[name].isNullOrEmpty()) {
                uniqueUsers[name] = randomIcon
            }
        }
        // With one element, tags.random() always returns the same tag for every user.
        val tags = arrayOf("秒进队列")
        // The output follows HashMap iteration order, not the order in which names were drawn.
        return ArrayList(uniqueUsers.map {
            // The icon is drawn again here, independently of the value stored in the map, so two
            // users may get the same avatar.
            RandomUserInfo(randomIcon, it.key, tags.random())
        })
    }

    // 获取随机的头像Url
    private val randomIcon get() = iconUrls.random()


}
