/*
 * Base for the POST transport: openConnection configures an HttpURLConnection, openStream encrypts
 * the body and writes it, and readString drains the response into a UTF-8 string. These steps must
 * run in that order for each request, because the body has to be written and the writer closed
 * before getInputStream reads the reply.
 */
package com.melnotro.appstore.request;

import com.melnotro.appstore.util.DesCipher;
import com.melnotro.appstore.util.TextCodec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class HttpRequest {

	public InputStream openStream(String url, String body) throws IOException {
		//非空检查
		if (null == body || null == url
				|| "".equals(body)) {
			// A null url or body, or an empty body, fails here before any connection is opened.
			throw new RuntimeException("null params");
		}

		HttpURLConnection urlConnection = openConnection(url);

		OutputStreamWriter writer = new OutputStreamWriter(
				urlConnection.getOutputStream(), "UTF-8");
		String key="YOUR_3DES_KEY";
		// body.getBytes() uses the platform default charset, while the writer then sends the
		// encoded cipher text as UTF-8.
		String encryptedBody=TextCodec.toText(DesCipher.encryptWithKey(key, body.getBytes()));
		// 向服务器端写内容，也即是提交参数
		writer.write(encryptedBody);
		writer.flush();
		writer.close();

		// The caller owns the returned stream and must close it; readString does so.
		return urlConnection.getInputStream();
	}

	// 提交参数返回字符串内容
	public String readString(String url, String body, boolean isGetString) throws IOException {
		String stringRes = "";
		if (isGetString) {
			InputStream inputStream = openStream(url, body);
			// Copies the reply in 1024-byte chunks until read returns -1, so a 2500-byte reply
			// takes three reads (1024, 1024 and 452 bytes).
			byte[] buffer = new byte[1024];
			int length = 0;
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			while ((length = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, length);
			}
			// 转化成字符串
			stringRes = outputStream.toString("UTF-8");
			outputStream.close();
			inputStream.close();
		} else {
			throw new RuntimeException("isGetString==true");
		}
		return stringRes;
	}

	public HttpURLConnection openConnection(String url) throws IOException {

		URL requestUrl = new URL(url);

		HttpURLConnection urlConnection = (HttpURLConnection) requestUrl
				.openConnection();

		// 设置doOutput属性为true表示将使用此 urlConnection写入数据
		urlConnection.setDoInput(true);
		urlConnection.setDoOutput(true);
		// 定义待写入数据的内容类型，我们设置为application/json类型
		urlConnection.setRequestProperty("Content-Type",
				"application/json");
		urlConnection.setRequestProperty("Accept-Charset", "UTF-8");
		urlConnection.setRequestProperty("contentType", "UTF-8");

		urlConnection.setConnectTimeout(60 * 1000);
		urlConnection.setReadTimeout(60 * 1000); // 超时时间
		/**通讯要求*/
		urlConnection.setRequestProperty("safetype", "3des-2");

		urlConnection.setRequestProperty("source", "az ekh1.0 allstring");
		urlConnection.setRequestMethod("POST");
		return urlConnection;
	}

}
