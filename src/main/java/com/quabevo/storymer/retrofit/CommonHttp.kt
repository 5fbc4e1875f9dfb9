/*
 * Exposes a fixed upload base URL through a read-only getter.
 */
package com.quabevo.storymer.retrofit

class CommonHttp {
    val uploadUrl: String
        get() {
            return "https://upload.example/stage/wap/"
        }

}
