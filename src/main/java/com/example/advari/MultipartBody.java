package com.example.advari;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.entity.AbstractHttpEntity;

/**
 * A multipart/form-data request body built from named string and file parts.
 */
final class MultipartBody extends AbstractHttpEntity {
	private final String boundary = "----advari" + System.currentTimeMillis();
	private final ByteArrayOutputStream parts = new ByteArrayOutputStream();

	MultipartBody() {
		setContentType("multipart/form-data; boundary=" + boundary);
	}

	void addStringPart(String name, String value) throws IOException {
		writeHeader("Content-Disposition: form-data; name=\"" + name + "\"\r\n");
		parts.write(value.getBytes("UTF-8"));
		parts.write("\r\n".getBytes("UTF-8"));
	}

	void addFilePart(String name, String fileName, InputStream in) throws IOException {
		writeHeader("Content-Disposition: form-data; name=\"" + name + "\"; filename=\""
				+ fileName + "\"\r\nContent-Type: application/octet-stream\r\n");
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			parts.write(buffer, 0, n);
		}
		parts.write("\r\n".getBytes("UTF-8"));
	}

	private void writeHeader(String header) throws IOException {
		parts.write(("--" + boundary + "\r\n" + header + "\r\n").getBytes("UTF-8"));
	}

	private byte[] body() {
		byte[] end = ("--" + boundary + "--\r\n").getBytes();
		byte[] head = parts.toByteArray();
		byte[] all = new byte[head.length + end.length];
		System.arraycopy(head, 0, all, 0, head.length);
		System.arraycopy(end, 0, all, head.length, end.length);
		return all;
	}

	@Override
	public boolean isRepeatable() {
		return true;
	}

	@Override
	public long getContentLength() {
		return body().length;
	}

	@Override
	public InputStream getContent() {
		return new ByteArrayInputStream(body());
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {
		out.write(body());
		out.flush();
	}

	@Override
	public boolean isStreaming() {
		return false;
	}
}
