// The backend replacement's SOAP operations (namespace www.XMLWebServiceSoapHeaderAuth.net), answered from the
// users the backend holds, in the reply shape XmlParser reads: <soap:Body> directly followed by <OpResponse>,
// whose <OpResult> holds the result text (XML results escaped).
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

final class Soap {
    static final Map<String, String> progressXml = new HashMap<>(), lastSeen = new HashMap<>(), credentials = new HashMap<>(),
            workbooks = new HashMap<>();

    static void clear() {
        progressXml.clear(); lastSeen.clear(); credentials.clear(); workbooks.clear();
    }

    static void handle(HttpExchange x) throws IOException {
        String op = null, result = null;
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Element env = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(x.getRequestBody().readAllBytes())).getDocumentElement();
            Element body = null, call = null;
            NodeList all = env.getElementsByTagName("*");
            for (int i = 0; i < all.getLength() && call == null; i++) {
                Element e = (Element) all.item(i);
                if (body != null && e.getParentNode() == body) call = e;
                if (e.getTagName().endsWith(":Body") || e.getTagName().equals("Body")) body = e;
            }
            String action = x.getRequestHeaders().getFirst("SOAPAction");
            op = action != null ? action.replace("\"", "").replaceAll(".*/", "") : call == null ? null : call.getTagName();
            Map<String, String> v = values(env);
            synchronized (Backend.class) {
                result = answer(op, v);
            }
        } catch (Exception e) {
            result = null;
        }
        if (result == null) {
            Backend.send(x, 500, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap="
                    + "\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><soap:Fault><faultcode>soap:Client</faultcode>"
                    + "<faultstring>Unknown operation or bad request</faultstring></soap:Fault></soap:Body></soap:Envelope>");
            return;
        }
        Backend.send(x, 200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap="
                + "\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><" + op + "Response xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\"><"
                + op + "Result>" + Content.esc(result) + "</" + op + "Result></" + op + "Response></soap:Body></soap:Envelope>");
    }

    static String answer(String op, Map<String, String> v) {
        if (op == null) return null;
        Backend.User u = Backend.users.get(v.getOrDefault("EmailId", "").trim().toLowerCase());
        switch (op) {
            case "UserRegistration": {
                String email = v.getOrDefault("EmailId", "").trim();
                if (!email.contains("@") || v.getOrDefault("Password", "").isEmpty()) return "<response>Some error occured</response>";
                if (u != null) return "<response>Email Id is already registered</response>";
                Backend.newUser(email, v.get("Password"), v.getOrDefault("FirstName", ""), v.getOrDefault("LastName", ""), "appvendor");
                return "<response>success</response>";
            }
            case "getuserProgress":
                if (u == null) return "<response>Please check your Email Id and Password</response>";
                return "<result><response>success</response><FirstName>" + Content.esc(u.first) + "</FirstName><LastName>"
                        + Content.esc(u.last) + "</LastName><EmailId>" + Content.esc(u.email) + "</EmailId></result>";
            case "AuthenticationServices": {
                String name = v.getOrDefault("PlatformName", "app"), password = Backend.newToken();
                credentials.put(name, password);
                return "<credential><ServerUserName>" + Content.esc(name) + "</ServerUserName><ServerPassword>" + password
                        + "</ServerPassword></credential>";
            }
        }
        if (!op.matches("setuserProgress|setuserphoto|UpDateUserName|UpDatePassword|UpdateLastseentime|sendFiletouser")) return null;
        if (u == null) return "InvalidEmailId";
        switch (op) {
            case "setuserProgress": {
                String xml = v.getOrDefault("Progressxml", "");
                if (xml.equals(progressXml.get(u.email))) return "exists";
                progressXml.put(u.email, xml);
                return "success";
            }
            case "setuserphoto": {
                try {
                    byte[] photo = Base64.getMimeDecoder().decode(v.getOrDefault("Photostring", ""));
                    if (photo.length == 0) return "InvalidPhoto";
                    Backend.photos.put("/photos/" + u.id + "/photo.jpg", photo);
                    u.photo = "http://" + Backend.CONTENT + "/photos/" + u.id + "/photo.jpg";
                    return "success";
                } catch (IllegalArgumentException e) {
                    return "InvalidPhoto";
                }
            }
            case "UpDateUserName":
                u.first = v.getOrDefault("FirstName", u.first);
                u.last = v.getOrDefault("LastName", u.last);
                return "success";
            case "UpDatePassword":
                if (u.hash == null || !u.hash.equals(Backend.hash(u.salt, v.getOrDefault("OldPassword", "")))) return "InvalidPassword";
                if (v.getOrDefault("NewPassword", "").isEmpty()) return "InvalidPassword";
                Backend.setPassword(u, v.get("NewPassword"));
                return "success";
            case "UpdateLastseentime":
                lastSeen.put(u.email, v.getOrDefault("QueryType", "") + " " + v.getOrDefault("Status", "") + " " + System.currentTimeMillis());
                return "success";
            default:                                                  // sendFiletouser: the request is kept, nothing is mailed here
                if (v.getOrDefault("WorkBookName", "").isEmpty()) return "InvalidWorkBook";
                workbooks.put(u.email, v.get("WorkBookName"));
                return "success";
        }
    }

    /** Text of every element by name (a leaf's wins over its parent's), including leaves of XML carried as text (UserRegistrationXml, LoginInfoXml). */
    static Map<String, String> values(Element root) {
        Map<String, String> m = new HashMap<>();
        NodeList all = root.getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++) {
            Element e = (Element) all.item(i);
            String text = e.getTextContent().trim(), name = e.getTagName().replaceAll(".*:", "");
            m.put(name, text);
            if (text.startsWith("<") && e.getElementsByTagName("*").getLength() == 0) {
                try {
                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                    dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                    m.putAll(values(dbf.newDocumentBuilder().parse(new InputSource(new StringReader(text))).getDocumentElement()));
                } catch (Exception ignored) {
                }
            }
        }
        return m;
    }
}
