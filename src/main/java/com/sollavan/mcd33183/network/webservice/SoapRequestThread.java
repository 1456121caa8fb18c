/*
 * Builds a SOAP 1.1 envelope by hand from parallel name and value lists, POSTs it to the domain
 * plus the submit path, and takes the text of the first element whose name ends in the function
 * name plus "Result". run posts exactly one message to the handler. It carries null on any
 * exception, on a non-200 status, or when no result element is found, so the receiver must treat
 * null as failure.
 */
package com.sollavan.mcd33183.network.webservice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * 调用Web服务（SOAP 1.1）：functionName带参数，返回结果字符串放在"soresult"中（失败为null），以what发给handler
 */
public class SoapRequestThread implements Runnable {
	private static final String NAMESPACE = "http://tempuri.org/";
	private int what;
	private Handler handler;
	private ArrayList<String> param, value;
	private String url, functionName;

	public SoapRequestThread(int what, Handler handler, ArrayList<String> param, ArrayList<String> value,
			String domainName, String submitURL, String functionName) {
		this.what = what;
		this.handler = handler;
		this.param = param;
		this.value = value;
		// The two parts are joined with no separator, so one of them has to supply the slash.
		this.url = domainName + submitURL;
		this.functionName = functionName;
	}

	@Override
	public void run() {
		String result = null;
		try {
			result = call();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message msg = handler.obtainMessage(what);
		Bundle b = new Bundle();
		b.putString("soresult", result);
		msg.setData(b);
		handler.sendMessage(msg);
	}

	private String call() throws Exception {
		StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><" + functionName
				+ " xmlns=\"" + NAMESPACE + "\">");
		// param and value must have the same length and matching order; each value is escaped,
		// while names go in as they are.
		for (int i = 0; i < param.size(); i++)
			body.append('<').append(param.get(i)).append('>').append(escape(value.get(i))).append("</").append(param.get(i)).append('>');
		body.append("</").append(functionName).append("></soap:Body></soap:Envelope>");
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		conn.setRequestProperty("SOAPAction", "\"" + NAMESPACE + functionName + "\"");
		OutputStream out = conn.getOutputStream();
		out.write(body.toString().getBytes("UTF-8"));
		out.close();
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
			return null;
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(conn.getInputStream(), "UTF-8");
		try {
			for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
				// endsWith also matches a prefixed tag name such as ns:GetListResult; nextText
				// returns the element's text content.
				if (eventType == XmlPullParser.START_TAG && parser.getName().endsWith(functionName + "Result"))
					return parser.nextText();
			}
			return null;
		} finally {
			conn.disconnect();
		}
	}

	private static String escape(String s) {
		// The ampersand is replaced first, so the entities added after it are not escaped twice:
		// "a<b&c" becomes "a&lt;b&amp;c".
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
