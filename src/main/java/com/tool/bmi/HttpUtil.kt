/*
 * Builds a JSON BMI request with Gson and posts it asynchronously via OkHttp; requestParamsBody
 * produces the string that sendOkHttpRequest sends.
 */
package com.tool.bmi

import android.util.Log
import com.google.gson.Gson
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

object HttpUtil {
    /**
     * Read on every access, so setting the bmi.base_url property redirects later requests.
     */
    private val base_url get() = System.getProperty("bmi.base_url") ?: "http://api.example/api/think/content/"
    fun sendOkHttpRequest(body: String, cb: Callback) {
        val client = OkHttpClient()
        Log.d("BmiResultActivity", body)
        val requestBody: RequestBody =
            RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body)
        val request = Request.Builder()
            .url(base_url)
            .post(requestBody)
            .build()
        // Returns at once; cb receives the response or failure on an OkHttp worker thread.
        client.newCall(request).enqueue(cb)
    }

    fun requestParamsBody(height: String?, weight: String?, singleID: Int = 0): String {
        val body = RequestParamsBody(height, weight, singleID)
        val request = RequestBean("bmi.index", body)
        return Gson().toJson(request)
    }
}
