package com.jalvedor.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

/** FILE_UPLOAD and the files served under /userApp/files/: uploads first, then stubs/server/files. */
class FileApi {
    static void register(StandInServer server) {
        server.on("FILE_UPLOAD", call -> {
            byte[] file = call.contentType.startsWith("multipart/") ? firstFilePart(call) : call.body;
            if (file == null || file.length == 0) {
                return Reply.fail("没有收到文件");
            }
            String name = UUID.randomUUID() + ".jpg";
            call.store.uploads.put(name, file);
            return Reply.ok("上传成功", Collections.singletonMap("url", call.server.apiUrl() + "files/" + name));
        });
    }

    static void serve(StandInServer server, File root, HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/userApp/files/".length());
        byte[] bytes = server.store.uploads.get(name);
        File file = new File(new File(root, "files"), name);
        if (bytes == null && file.isFile() && !name.contains("..")) {
            bytes = Files.readAllBytes(file.toPath());
        }
        if (bytes == null) {
            StandInServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        StandInServer.send(exchange, 200, name.endsWith(".html") ? "text/html; charset=utf-8" : "image/png", bytes);
    }

    /** The bytes of the first part of a multipart body that carries a file name. */
    private static byte[] firstFilePart(Call call) {
        String boundary = "--" + call.contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] body = call.body;
        byte[] marker = boundary.getBytes(StandardCharsets.ISO_8859_1);
        for (int start = indexOf(body, marker, 0); start >= 0; ) {
            int next = indexOf(body, marker, start + marker.length);
            if (next < 0) {
                return null;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, Math.max(0, headerEnd - start), StandardCharsets.ISO_8859_1);
            if (headerEnd > 0 && headerEnd < next && headers.contains("filename=")) {
                return Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
