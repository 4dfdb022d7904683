// Stand-in for the outside speed-test file server that SpeedTestService measures against: a small HTTP server on
// this machine (loopback only). Start it and put its url() in the SpeedTestService.SERVER_SETTING setting.
package com.wellero.ql.service;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * GET sends as many bytes as the path names (/&lt;count&gt;, else {@link #DEFAULT_SIZE}); POST reads the uploaded body
 * and answers with the number of bytes it received.
 */
public class SpeedTestServer implements Closeable {

    public static final int DEFAULT_SIZE = 1000000;

    private final ServerSocket serverSocket;

    public SpeedTestServer() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::acceptLoop, "speed-test-server");
        thread.setDaemon(true);
        thread.start();
    }

    public String url() {
        return "http://" + serverSocket.getInetAddress().getHostAddress() + ":" + serverSocket.getLocalPort() + "/";
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                answer(new BufferedInputStream(socket.getInputStream()), socket.getOutputStream());
            } catch (IOException e) {
                // a client that went away, or the server closed
            }
        }
    }

    private void answer(InputStream in, OutputStream out) throws IOException {
        String requestLine = readLine(in);
        if (requestLine == null) {
            return;
        }
        long contentLength = 0;
        for (String header = readLine(in); header != null && !header.isEmpty(); header = readLine(in)) {
            if (header.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                contentLength = Long.parseLong(header.substring("content-length:".length()).trim());
            }
        }
        String[] parts = requestLine.split(" ");
        if ("POST".equals(parts[0])) {
            long received = 0;
            byte[] buffer = new byte[65536];
            for (int n; received < contentLength && (n = in.read(buffer)) > 0; ) {
                received += n;
            }
            byte[] body = String.valueOf(received).getBytes(StandardCharsets.US_ASCII);
            writeHead(out, body.length);
            out.write(body);
        } else {
            long size = parts.length > 1 && parts[1].matches("/\\d+") ? Long.parseLong(parts[1].substring(1)) : DEFAULT_SIZE;
            writeHead(out, size);
            byte[] chunk = new byte[65536];
            for (long left = size; left > 0; left -= chunk.length) {
                out.write(chunk, 0, (int) Math.min(left, chunk.length));
            }
        }
        out.flush();
    }

    private static void writeHead(OutputStream out, long length) throws IOException {
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/octet-stream\r\nContent-Length: " + length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                return line.length() == 0 ? null : line.toString();
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }
}
