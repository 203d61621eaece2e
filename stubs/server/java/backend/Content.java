// The backend replacement's content server (HTTP): the library xml, each subject's android.zip made at request
// time from the xml files of its folder, tutorial/know-the-standard pages (pages.txt), quiz and flashcard pages
// made from the subject's quiz and flashcard xml, placeholder PNGs, a placeholder video and uploaded photos;
// and the same for the paths of the outside hosts' URLs: /me/picture (a profile picture, for an access token),
// /library/images, /UserPhotos, /communicationpower/tile (placeholders), /library/xml/library_org_1.xml, /M3Learning.
// Files live in stubs/server/content/ (system property server.content).
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

final class Content {
    static final int[] COLOURS = {0x1E88E5, 0x43A047, 0xF4511E, 0x8E24AA, 0xFDD835, 0x00ACC1, 0x6D4C41, 0xD81B60, 0x3949AB, 0x7CB342};

    static Path root() {
        return Paths.get(System.getProperty("server.content", "stubs/server/content"));
    }

    static void handle(HttpExchange x) throws IOException {
        x.getRequestBody().readAllBytes();
        String path = x.getRequestURI().getPath();
        byte[] body = null;
        String type = "text/html; charset=utf-8";
        try {
            String[] p = path.split("/", 5);                      // "", "content", a, b, c
            if (path.equals("/me/picture")) {
                if (String.valueOf(x.getRequestURI().getQuery()).matches("(.*&)?access_token=[^&]+.*")) { body = png("me"); type = "image/png"; }
            } else if (path.equals("/library/xml/library_org_1.xml")) {
                body = Files.readAllBytes(root().resolve("org_1.xml"));
                type = "text/xml; charset=utf-8";
            } else if (path.matches("/(library/images|UserPhotos|communicationpower/tile)/[^/]+")) {
                body = png(p[p.length - 1]);
                type = "image/png";
            } else if (path.startsWith("/M3Learning/")) {
                body = video();
                type = "video/mp4";
            } else if (path.startsWith("/photos/")) {
                synchronized (Backend.class) {
                    body = Backend.photos.get(path);
                }
                type = path.endsWith(".png") ? "image/png" : "image/jpeg";
            } else if (p.length == 4 && p[1].equals("content")) {
                if (p[2].equals("library") && p[3].equals("org_1.xml") && Files.exists(root().resolve("org_1.xml"))) {
                    body = Files.readAllBytes(root().resolve("org_1.xml"));
                    type = "text/xml; charset=utf-8";
                } else if (p[2].equals("images") && p[3].endsWith(".png")) {
                    body = png(p[3]);
                    type = "image/png";
                } else if (p[2].equals("video") && p[3].endsWith(".mp4")) {
                    body = video();
                    type = "video/mp4";
                }
            } else if (p.length == 5 && p[1].equals("content") && dir(p[2]) != null) {
                Path d = dir(p[2]);
                String name = p[4];
                while (name.endsWith(".html.html")) name = name.substring(0, name.length() - 5);  // the app's random-card quirk
                switch (p[3]) {
                    case "xml":
                        if (name.equals("android.zip")) { body = zip(d); type = "application/zip"; }
                        break;
                    case "tile":
                        if (name.endsWith(".png")) { body = png(name); type = "image/png"; }
                        break;
                    case "html":
                        body = bytes(page(d, name));
                        break;
                    case "quiz":
                        body = bytes(quizPage(d, name));
                        break;
                    case "flashcard":
                        body = bytes(cardPage(d, name));
                        break;
                }
            }
        } catch (Exception e) {
            Backend.send(x, 500, "text/plain", "content error: " + e);
            return;
        }
        if (body == null) Backend.send(x, 404, "text/plain", "not found: " + path);
        else Backend.send(x, 200, type, body);
    }

    /** The folder of a subject that has content, or null. */
    static Path dir(String key) {
        if (key == null || !key.matches("[A-Za-z0-9_-]+")) return null;
        Path d = root().resolve(key);
        return Files.exists(d.resolve("windows_category.xml")) ? d : null;
    }

    /** A subject of org_1.xml: subjectname, imageview, subkey, trainername, founder, librarykey; or null. */
    static Map<String, String> subject(String key) {
        if (key == null) return null;
        try {
            Element lib = xml(root().resolve("org_1.xml"));
            NodeList subjects = lib.getElementsByTagName("subjectinfo");
            for (int i = 0; i < subjects.getLength(); i++) {
                Element s = (Element) subjects.item(i);
                if (!key.equals(text(s, "subkey"))) continue;
                Map<String, String> m = new HashMap<>();
                for (String n : new String[] {"subjectname", "imageview", "subkey", "trainername", "founder"}) m.put(n, text(s, n));
                Node l = s;
                while (l != null && !l.getNodeName().equals("libraryinfo")) l = l.getParentNode();
                m.put("librarykey", l == null ? "" : text((Element) l, "librarykey"));
                return m;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /** Each task of a subject as {taskid, containerid, chapter tile}. */
    static List<String[]> tasks(String key) {
        List<String[]> list = new ArrayList<>();
        Path d = dir(key);
        if (d == null) return list;
        try {
            NodeList chapters = xml(d.resolve("windows_category.xml")).getElementsByTagName("subitem");
            for (int i = 0; i < chapters.getLength(); i++) {
                Element c = (Element) chapters.item(i);
                for (Node t = c.getFirstChild(); t != null; t = t.getNextSibling())
                    if (t instanceof Element && text((Element) t, "taskid") != null)
                        list.add(new String[] {text((Element) t, "taskid"), text(c, "containerid"), text(c, "subimageview")});
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    /** A version string that changes when the subject's files (or, for null, the library xml) change. */
    static String version(String key) {
        CRC32 crc = new CRC32();
        try {
            List<Path> files = key == null ? List.of(root().resolve("org_1.xml")) : list(dir(key));
            for (Path f : files) {
                crc.update(f.getFileName().toString().getBytes(StandardCharsets.UTF_8));
                crc.update(Files.readAllBytes(f));
            }
        } catch (Exception ignored) {
        }
        return Long.toHexString(crc.getValue());
    }

    static List<Path> list(Path d) throws IOException {
        try (Stream<Path> s = Files.list(d)) {
            return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
    }

    /** android.zip: every .xml file of the folder, flat, no directory entries (MakeApp unzips flat). */
    static byte[] zip(Path d) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            for (Path f : list(d)) {
                if (!f.getFileName().toString().endsWith(".xml")) continue;
                ZipEntry e = new ZipEntry(f.getFileName().toString());
                e.setTime(315532800000L);                         // fixed, so both GETs get the same bytes
                z.putNextEntry(e);
                z.write(Files.readAllBytes(f));
                z.closeEntry();
            }
        }
        return out.toByteArray();
    }

    /** A tutorial or know-the-standard page: the "== name" section of pages.txt. */
    static String page(Path d, String name) throws IOException {
        StringBuilder b = null;
        String title = name;
        for (String line : Files.readAllLines(d.resolve("pages.txt"), StandardCharsets.UTF_8)) {
            if (line.startsWith("== ")) {
                if (b != null) break;
                if (line.substring(3).trim().equals(name)) b = new StringBuilder();
            } else if (b != null) {
                if (b.length() == 0 && line.startsWith("<h2>")) title = line.replaceAll("<[^>]*>", "");
                b.append(line).append('\n');
            }
        }
        return b == null ? null : html(title, b.toString());
    }

    /** A question page (<key>_combo.html, answers through Android.question_result) or its answer page (<description>). */
    static String quizPage(Path d, String name) throws Exception {
        for (Path f : list(d)) {
            if (!f.toString().endsWith(".xml")) continue;
            NodeList qs = xml(f).getElementsByTagName("question");
            for (int i = 0; i < qs.getLength(); i++) {
                Element q = (Element) qs.item(i);
                String image = text(q, "questionImage"), key = image.replaceAll("\\.html.*$", "");
                NodeList options = q.getElementsByTagName("option");
                if (name.equals(key + "_combo.html") || name.equals(image)) {
                    StringBuilder b = new StringBuilder("<p><b>Question " + (i + 1) + ".</b> " + esc(text(q, "text")) + "</p>\n");
                    for (int o = 0; o < options.getLength(); o++) {
                        char letter = (char) ('A' + o);
                        b.append("<button onclick=\"answer('").append(letter).append("')\">").append(letter).append(". ")
                                .append(esc(options.item(o).getTextContent().trim())).append("</button>\n");
                    }
                    b.append("<script>\nvar platform = '';\nfunction Wrapper(p) { platform = p; }\n")
                            .append("function answer(o) { if (window.Android) Android.question_result(o); }\n</script>\n");
                    return html("Question " + (i + 1), b.toString());
                }
                if (name.equals(text(q, "description"))) {
                    String c = text(q, "correctoption").trim();
                    int o = c.charAt(0) - 'A';
                    String option = o >= 0 && o < options.getLength() ? options.item(o).getTextContent().trim() : "";
                    return html("Answer", "<p><b>Correct answer: " + esc(c) + ". " + esc(option) + "</b></p>\n<p>"
                            + esc(text(q, "explanation")) + "</p>\n");
                }
            }
        }
        return null;
    }

    /** A flashcard's front (questionfile), back (answerfilename) or both (flashfilecombo). */
    static String cardPage(Path d, String name) throws Exception {
        for (Path f : list(d)) {
            if (!f.toString().endsWith(".xml")) continue;
            NodeList cards = xml(f).getElementsByTagName("flashcard");
            for (int i = 0; i < cards.getLength(); i++) {
                Element c = (Element) cards.item(i);
                String q = text(c, "questionfile"), front = esc(text(c, "front")), back = esc(text(c, "back"));
                if (q == null) continue;
                String combo = text(c, "flashfilecombo") != null ? text(c, "flashfilecombo") : q.replace(".html", "_combo.html");
                if (name.equals(q)) return html("Card", "<h2>" + front + "</h2>\n");
                if (name.equals(text(c, "answerfilename"))) return html("Answer", "<p>" + back + "</p>\n");
                if (name.equals(combo)) return html("Card", "<h2>" + front + "</h2>\n<hr>\n<p>" + back + "</p>\n");
            }
        }
        return null;
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px;color:#212121}"
                + "button{display:block;width:100%;margin:8px 0;padding:12px;font-size:16px;text-align:left}</style></head><body>\n"
                + body + "</body></html>\n";
    }

    /** A placeholder image: a square of one colour, picked from the file name. */
    static byte[] png(String name) throws IOException {
        int n = 64, rgb = COLOURS[Math.floorMod(name.hashCode(), COLOURS.length)];
        byte[] raw = new byte[n * (1 + 3 * n)];
        for (int y = 0, i = 0; y < n; y++) {
            raw[i++] = 0;                                         // filter: none
            for (int x = 0; x < n; x++) {
                raw[i++] = (byte) (rgb >> 16); raw[i++] = (byte) (rgb >> 8); raw[i++] = (byte) rgb;
            }
        }
        Deflater z = new Deflater();
        z.setInput(raw);
        z.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = java.util.Arrays.copyOf(buf, z.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[] {0, 0, 0, (byte) n, 0, 0, 0, (byte) n, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(int4(data.length));
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(int4((int) crc.getValue()));
    }

    static byte[] int4(int v) {
        return new byte[] {(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    /** A placeholder video: an MP4 file-type box only (nothing here decodes video). */
    static byte[] video() {
        return new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
    }

    static Element xml(Path f) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return dbf.newDocumentBuilder().parse(f.toFile()).getDocumentElement();
    }

    /** Text of the first descendant element with that name, or null. */
    static String text(Element e, String name) {
        NodeList l = e.getElementsByTagName(name);
        return l.getLength() == 0 ? null : l.item(0).getTextContent().trim();
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static byte[] bytes(String s) {
        return s == null ? null : s.getBytes(StandardCharsets.UTF_8);
    }
}
