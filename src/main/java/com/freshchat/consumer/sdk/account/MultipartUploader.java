/*
 * Streams a multipart/form-data request body over an HTTP connection that the constructor opens.
 * Callers add text fields with addField and file or stream parts with addFile or writePart, then
 * call finish last. finish writes the closing delimiter, closes the writer and packs the response
 * stream and status code into an UploadResponse. Part headers go through a PrintWriter in the
 * charset, while file bytes go straight to the underlying output stream. The writer is flushed
 * before each raw write so the two paths reach the connection in order. After finish has closed
 * the writer, the other methods have no open stream to write to.
 */
package com.freshchat.consumer.sdk.account;

import android.content.Context;

import com.dynatrace.android.callback.Callback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;

public class MultipartUploader {

    private String charset = "UTF-8";
    /**
     * The boundary goes both into the Content-Type header and into every delimiter line, so the
     * server can split the body at it.
     */
    private final String boundary = "***" + System.currentTimeMillis() + "***";
    private HttpURLConnection connection;
    private OutputStream outputStream;
    private PrintWriter writer;

    public MultipartUploader(Context context, String requestURL) throws IOException {
        this(context, requestURL, "POST");
    }


    public MultipartUploader(Context context, String requestURL, String method) throws IOException {
        String contentType = "multipart/form-data; boundary=" + boundary;
        // The Content-Type header carries the boundary, so it must be sent with the connection
        // before any part is written.
        connection = new HttpClient(context).openConnection(requestURL, method, HttpClient.buildHeaders(contentType));
        outputStream = Callback.getOutputStream(connection);
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset), true);
    }

    public void addField(String key, String value) {
        // Each text part is a delimiter line, its headers, a blank line, then the value followed
        // by CRLF.
        writer.append("--" + boundary).append("\r\n");
        writer.append("Content-Disposition: form-data; name=\"" + key + "\"")
                .append("\r\n");
        writer.append("Content-Type: text/plain; charset=" + charset).append("\r\n");
        writer.append("\r\n");
        writer.append(value).append("\r\n");
        writer.flush();
    }

    public void addFile(String fieldName, File uploadFile)
            throws IOException {
        // This stream is closed by writePart's finally block, not here.
        InputStream fileInputStream = new FileInputStream(uploadFile);
        writePart(fieldName, uploadFile.getName(), fileInputStream, null);
    }


    public void writePart(String key, String fileName, InputStream inputStream, String contentType) throws IOException {
        // A null stream writes nothing at all, so that part is silently left out of the body.
        if(inputStream == null) {
            return;
        }
        writer.append("--" + boundary).append("\r\n");
        writer.append("Content-Disposition: form-data; name=\"" + key + "\"; filename=\""
                + fileName + "\"").append("\r\n");
        writer.append("Content-Transfer-Encoding: binary").append("\r\n");
        if (contentType != null) {
            writer.append("Content-Type: " + contentType).append("\r\n");
        }
        writer.append("\r\n");
        // Header text still buffered in the writer would otherwise land after the raw file bytes
        // on the shared output stream.
        writer.flush();
        // The data is copied in 4096-byte chunks, so the whole file is never held in memory.
        byte[] buffer = new byte[4096];
        int bytesRead = -1;
        try {
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
        } finally {
            // The caller's stream is closed even when reading or writing fails.
            inputStream.close();
        }
        // This CRLF ends the binary content before the next delimiter line or the closing
        // delimiter.
        writer.append("\r\n");
        writer.flush();
    }


    // Writes the closing boundary and reads the server's response.
    public UploadResponse finish() {
        UploadResponse uploadResponse = new UploadResponse();
        try {
            writer.append("\r\n").flush();
            // The delimiter ending in "--" marks the last part of the body.
            writer.append("--" + boundary + "--").append("\r\n");
            // Closing the writer also closes the output stream, which ends the request body before
            // the response is read.
            writer.close();
            InputStream responseStream = HttpClient.getResponseStream(connection);
            uploadResponse.setInputStream(responseStream);
            uploadResponse.setStatusCode(Callback.getResponseCode(connection));
        } catch (Exception ex) {
            // Any failure is rethrown unchecked, so finish declares no IOException.
            throw new RuntimeException(ex);
        }
        return uploadResponse;
    }

}
