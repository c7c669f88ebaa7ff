/*
 * Part of the stand-in server: stands in for the media service behind the backend's presign
 * endpoints, that is Cloudinary's upload host (api.cloudinary.com, POST /v1_1/{cloud}/{type}/upload)
 * and delivery host (res.cloudinary.com), for the backend's own /media/ images and for the avatar
 * previews (preview.solterex.com). An upload must
 * carry a signature the backend issued; its file is kept and served back at the URL returned.
 */
package stubs.server;

import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class Media {
    static final String CLOUD = "stand-in";
    private static final long API_KEY = 271828182845L;
    private static final String SECRET = "stand-in-secret";
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final Store store;
    /** Signatures issued by the presign endpoints, by public_id. */
    private final Map<String, String> issued = new HashMap<>();

    Media(Store store) {
        this.store = store;
    }

    /** Presign fields for one upload under folder; typed as the consumer reads them, or all strings for lite. */
    JsonObject presign(String folder, boolean allStrings, Req r) {
        // No slash in the id: the app names the file by the part before or after the last slash.
        String publicId = folder + "-" + store.token().substring(0, 20);
        long timestamp = Store.now();
        // The signature is the lowercase hex SHA-1 of "public_id=…&timestamp=…" followed by the
        // secret, which is Cloudinary's scheme for those two parameters; the eager fields added
        // below are not signed here, while Cloudinary signs every such parameter it is sent.
        String signature = sha1("public_id=" + publicId + "&timestamp=" + timestamp + SECRET);
        issued.put(publicId, signature);
        JsonObject fields = new JsonObject();
        fields.addProperty("public_id", publicId);
        fields.addProperty("signature", signature);
        if (allStrings) {
            // where the file goes (Cloudinary's upload path): a video by its name's extension, else an image
            String name = r.q("filename") == null ? "" : r.q("filename").toLowerCase();
            if (name.contains(".")) fields.addProperty("resource_type", name.matches(".*\\.(mp4|mov|3gp|webm|m4v)") ? "video" : "image");
            fields.addProperty("api_key", String.valueOf(API_KEY));
            fields.addProperty("timestamp", String.valueOf(timestamp));
            fields.addProperty("cloud_name", CLOUD);
        } else {
            fields.addProperty("api_key", API_KEY);
            fields.addProperty("timestamp", timestamp);
            // The eager fields are only handed out: upload never reads them, so no GIF is made and
            // no notification is posted, unlike Cloudinary, which builds the derived file and
            // calls the notification URL.
            fields.addProperty("eager", r.q("start_offset") == null ? "" : "so_" + r.q("start_offset") + ",eo_" + r.q("end_offset") + "/f_gif");
            fields.addProperty("eager_async", 1);
            fields.addProperty("eager_notification_url", "https://backend.example/cloudinary/notifications");
        }
        return Json.obj("fields", fields);
    }

    MockResponse handle(Req r) {
        if (r.host.equals("api.cloudinary.com") && r.method.equals("POST") && r.segments.size() == 4
                && r.segments.get(3).equals("upload")) {
            return upload(r, r.segments.get(2));
        }
        if (r.host.equals("res.cloudinary.com") && r.method.equals("GET")) {
            int at = r.segments.indexOf("upload");
            if (at < 0) return null;
            StringBuilder path = new StringBuilder();
            for (int i = at + 1; i < r.segments.size(); i++) {
                String segment = r.segments.get(i);
                // Only a version right after "upload" is skipped; a transformation segment such as
                // w_100 stays in the name, so such URLs give 404 here, where Cloudinary would
                // apply the transformation.
                if (i == at + 1 && segment.matches("v\\d+")) continue;
                path.append(path.length() == 0 ? "" : "/").append(segment);
            }
            String name = path.toString();
            Store.Upload file = store.uploads.get(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
            if (file == null) return Req.error(404, "error", "not_found");
            // a video's picture (its URL with .jpg): a plain placeholder in place of its frame
            if (file.contentType.startsWith("video") && name.endsWith(".jpg")) return placeholder(name);
            return new MockResponse().setHeader("Content-Type", file.contentType).setBody(new Buffer().write(file.bytes));
        }
        return null;
    }

    private MockResponse upload(Req r, String resourceType) {
        Map<String, String> fields = new HashMap<>();
        byte[] bytes = null;
        String filename = null;
        String contentType = "application/octet-stream";
        try {
            MediaType type = MediaType.parse(r.header("Content-Type") == null ? "" : r.header("Content-Type"));
            String boundary = type == null ? null : type.parameter("boundary");
            if (boundary == null) return cloudinaryError(400, "Upload must be multipart");
            try (MultipartReader reader = new MultipartReader(new Buffer().write(r.body), boundary)) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    String disposition = part.headers().get("Content-Disposition");
                    Matcher name = NAME.matcher(disposition == null ? "" : disposition);
                    if (!name.find()) continue;
                    Matcher file = FILENAME.matcher(disposition);
                    if (name.group(1).equals("file")) {
                        bytes = part.body().readByteArray();
                        filename = file.find() ? file.group(1) : "file";
                        String partType = part.headers().get("Content-Type");
                        if (partType != null) contentType = partType;
                    } else {
                        fields.put(name.group(1), part.body().readUtf8());
                    }
                }
            }
        } catch (IOException e) {
            return cloudinaryError(400, "Malformed upload");
        }
        String publicId = fields.get("public_id");
        // The upload must carry exactly the signature last issued for its public_id; Cloudinary
        // instead recomputes the signature from the signed parameters and the account secret.
        if (publicId == null || !fields.getOrDefault("signature", "").equals(issued.get(publicId))) {
            return cloudinaryError(401, "Invalid Signature");
        }
        if (bytes == null) return cloudinaryError(400, "Missing required parameter - file");
        // The signature is dropped once used, so a second upload with the same fields gets 401.
        issued.remove(publicId);
        String format = format(filename, contentType, resourceType);
        if (contentType.equals("application/octet-stream")) contentType = mimeOf(format);
        // "auto" picks video or image from the part's content type alone, while Cloudinary
        // inspects the file itself.
        String kind = resourceType.equals("auto") ? (contentType.startsWith("video") ? "video" : "image") : resourceType;
        store.uploads.put(publicId, new Store.Upload(contentType, bytes));
        long version = Store.now();
        String url = "https://res.cloudinary.com/" + CLOUD + "/" + kind + "/upload/v" + version + "/" + publicId + "." + format;
        int width = 0;
        int height = 0;
        try {
            // Only formats ImageIO can decode give a size, so videos report width and height 0,
            // unlike Cloudinary.
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            if (image != null) {
                width = image.getWidth();
                height = image.getHeight();
            }
        } catch (IOException ignored) {
            // not an image
        }
        String key = publicId.substring(publicId.lastIndexOf('/') + 1);
        store.insert("files", Json.obj("key", key, "public_id", publicId, "format", format, "resource_type", kind,
                "url", url, "bytes", bytes.length));
        return Req.ok(Json.obj("public_id", publicId, "version", version, "signature", fields.get("signature"),
                "width", width, "height", height, "format", format, "resource_type", kind, "type", "upload",
                "bytes", bytes.length, "original_filename", filename, "url", url.replace("https:", "http:"), "secure_url", url));
    }

    /** The attachment an uploaded file id names ("<key>.<ext>", the key being the last part of its public_id). */
    JsonObject attachmentFor(String fileId) {
        if (fileId == null) return null;
        String name = fileId.substring(fileId.lastIndexOf('/') + 1);
        String key = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        JsonObject existing = store.first("attachments", a -> key.equals(Json.s(a, "key")));
        if (existing != null) return existing;
        JsonObject file = store.first("files", f -> key.equals(Json.s(f, "key")));
        if (file == null) return null;
        String url = Json.s(file, "url");
        boolean video = "video".equals(Json.s(file, "resource_type"));
        String base = url.substring(0, url.lastIndexOf('.'));
        return store.insert("attachments", Json.obj("key", key, "file_id", fileId, "file_url", url,
                "file_thumbnail_url", video ? base + ".jpg" : url, "resource_type", video ? "video" : "photo",
                "status", "processed", "gif_url", video ? base + ".gif" : null, "optimized_url", url, "stream_url", video ? url : null));
    }

    /** A plain placeholder picture for the seed's image URLs: one solid colour picked from the name; its videos are one placeholder clip. */
    static MockResponse placeholder(String name) {
        if (name.endsWith(".wav")) return new MockResponse().setHeader("Content-Type", "audio/wav").setBody(new Buffer().write(preview()));
        if (name.endsWith(".mp4")) return new MockResponse().setHeader("Content-Type", "video/mp4").setBody(new Buffer().write(clip()));
        if (!name.matches(".*\\.(png|jpg|jpeg|gif)$")) return Req.error(404, "error", "not_found");
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.55f, 0.9f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
    }

    /** The avatar service's preview of an avatar's options (GET /avatar-builder-v3/preview/{pose}?options): a plain picture, its colour picked from them. */
    static MockResponse avatarPreview(Req r) {
        return r.is("GET", "avatar-builder-v3/preview/*") ? placeholder(r.raw.getPath() + ".png") : null;
    }

    /** The seed videos' placeholder: eight seconds of one solid frame (placeholder.mp4, one H.263 track). */
    private static byte[] clip() {
        try (java.io.InputStream in = Media.class.getResourceAsStream("placeholder.mp4")) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A song preview for the catalog's preview URLs: 30 seconds of a quiet 440 Hz tone, 8 kHz 8-bit mono WAV. */
    private static byte[] preview() {
        int rate = 8000, samples = rate * 30;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) wav.put((byte) (128 + 20 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return wav.array();
    }

    private static String format(String filename, String contentType, String resourceType) {
        if (filename != null && filename.contains(".")) return filename.substring(filename.lastIndexOf('.') + 1).toLowerCase();
        if (contentType.contains("/") && !contentType.endsWith("octet-stream")) return contentType.substring(contentType.indexOf('/') + 1);
        return resourceType.equals("video") ? "mp4" : "jpg";
    }

    private static String mimeOf(String format) {
        switch (format) {
            case "mp4": case "mov": return "video/" + (format.equals("mov") ? "quicktime" : "mp4");
            case "png": return "image/png";
            case "gif": return "image/gif";
            default: return "image/jpeg";
        }
    }

    private static MockResponse cloudinaryError(int code, String message) {
        return Req.json(code, Json.obj("error", Json.obj("message", message)));
    }

    private static String sha1(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) out.append(String.format("%02x", b));
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
