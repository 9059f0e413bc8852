/*
 * Stand-in for the shop's REST server (the app's BASE_URL ".../uniquead_chk/"), which is not part of this project,
 * together with the two outside services the app calls: the IP lookup (uniquead.ip_url) and the app store's listing
 * page (uniquead.store_url). Written from the app's own calls (shared/api.md):
 *  - POST uniquead_chk/api/...: the 29 JSON endpoints; the body is JSON or empty, IDs and amounts may be numbers or
 *    numeric strings. Every answer is HTTP 200; an error is {"error":{"text":...}} and never holds the word the app
 *    tests for success;
 *  - GET uniquead_chk/api/customer/ledger.php?id=&from=&to= (dd-MM-yyyy): the account statement as HTML;
 *  - GET uniquead_chk/assets/...: the banner, product and order images, from stubs/www/assets/;
 *  - GET /ip: {"ip": the caller's address}; GET /store...: a page holding the listed version.
 * The data lives in memory, loaded from stubs/data/shop.json (paths relative to the working directory, the project
 * folder). Balance = sum of Debit - sum of Credit over the customer's ledger: negative means credit (e-money).
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShopServer {
    private static final String DATA_FILE = "stubs/data/shop.json";
    private static final Path WWW = Paths.get("stubs/www").toAbsolutePath().normalize();
    private static final String ROOT = "/uniquead_chk/";
    private static final String API = ROOT + "api/";

    private static final DateTimeFormatter STORED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.US);
    private static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a", Locale.US);
    private static final DateTimeFormatter LEDGER_QUERY = DateTimeFormatter.ofPattern("d-M-yyyy");

    private final HttpServer server;
    private JSONObject db;
    private final Map<String, JSONObject> lastRequests = new HashMap<>();

    private ShopServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the seed data loaded. */
    public static ShopServer start(int port) throws IOException {
        // The server binds to the loopback address only, so only programs on the same machine can
        // connect. The shop's real server, by contrast, is reached over the network at the app's
        // BASE_URL.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ShopServer shop = new ShopServer(http);
        shop.reset();
        http.createContext("/", shop::handle);
        http.start();
        return shop;
    }

    public static void main(String[] args) throws IOException {
        ShopServer shop = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Shop stand-in: base URL " + shop.baseUrl() + " | IP lookup " + shop.ipUrl()
                + " | store page " + shop.storeUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + ROOT;
    }

    public String ipUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ip";
    }

    public String storeUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/store/apps/details";
    }

    public void stop() {
        server.stop(0);
    }

    /** Drops every change and loads the seed data again. */
    public synchronized void reset() {
        lastRequests.clear();
        try {
            db = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalStateException(DATA_FILE + ": " + e.getMessage(), e);
        }
    }

    /** The body of the last request to an endpoint under api/ (such as "android/customer/payment"), or null. */
    public synchronized JSONObject lastRequest(String endpoint) {
        return lastRequests.get(endpoint);
    }

    /** The version the store page lists (the app forces an update when it is newer than its own). */
    public synchronized void setStoreVersion(String version) {
        try {
            db.getJSONObject("settings").put("storeVersion", version);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // region HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        try {
            if (path.equals("/ip")) {
                sendJson(ex, 200, new JSONObject().put("ip", ex.getRemoteAddress().getAddress().getHostAddress()));
            } else if (path.startsWith("/store")) {
                // The page holds only a title and the one element carrying the listed version,
                // whereas a real store listing page has the full listing around that element.
                send(ex, 200, "text/html; charset=utf-8", ("<html><head><title>Unique Ad</title></head><body>"
                        + "<div itemprop=\"softwareVersion\">" + db.getJSONObject("settings").getString("storeVersion")
                        + "</div></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals(API + "customer/ledger.php")) {
                send(ex, 200, "text/html; charset=utf-8", ledgerPage(query(ex.getRequestURI().getRawQuery()))
                        .getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(API)) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                String endpoint = path.substring(API.length());
                JSONObject request = text.isEmpty() ? new JSONObject() : new JSONObject(text);
                lastRequests.put(endpoint, request);
                JSONObject answer = api(endpoint, request);
                if (answer == null) {
                    sendJson(ex, 404, error("Unknown endpoint"));
                } else {
                    sendJson(ex, 200, answer);
                }
            } else if (path.startsWith(ROOT + "assets/")) {
                Path file = WWW.resolve(path.substring(ROOT.length())).normalize();
                if (file.startsWith(WWW) && Files.isRegularFile(file)) {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file));
                } else {
                    send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            try {
                sendJson(ex, 200, error(e.toString()));
            } catch (JSONException impossible) {
                throw new IllegalStateException(impossible);
            }
        }
    }

    private static void sendJson(HttpExchange ex, int status, JSONObject json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** No caching headers: Volley keys its cache on the URL alone, whatever the body. */
    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private JSONObject api(String endpoint, JSONObject req) throws JSONException {
        switch (endpoint) {
            case "android/customer/verify": return verify(req);
            case "android/customer/phone": return verifyPhone(req);
            case "android/customer/group": return success(db.getJSONArray("customerGroups"));
            case "android/customer/register": return register(req);
            case "android/customer/search": return customerData(req);
            case "android/customer/profile": return profile(req);
            case "territory/region/search_all": return success(db.getJSONArray("regions"));
            case "territory/tehsil/search_tehsil": return success(tehsils(id(req, "DistrictID")));
            case "android/customer/update": return updateProfile(req);
            case "android/customer/change_password": return changePassword(req);
            case "android/customer/order": return orders(req);
            case "android/order/search": return orderDetail(req);
            case "order/track_android": return trackOrder(req);
            case "android/customer/search_pending": return pendingLines(req);
            case "android/order/print/file": return orderFiles(req);
            case "android/customer/save_money": return saveMoney(req);
            case "android/customer/recent_emoney_amount": return recentTransfers(req);
            case "android/item/parent_category": return success(childCategories(0, false));
            case "android/item/child_category": return success(childCategories(id(req, "CategoryID"), true));
            case "android/item/search": return categoryItems(req);
            case "android/item/search_list": return searchItems(req);
            case "android/item/search_item": return itemDetail(req);
            case "android/item/offer": return offers(req);
            case "android/item/search_offer": return offer(req);
            case "android/quotation/save": return saveQuotation(req);
            case "android/employee/search": return commission(req);
            case "android/employee/referred": return referred(req);
            case "android/branch": return success(db.getJSONArray("branches"));
            case "android/customer/payment": return savePayment(req);
            default: return null;
        }
    }

    // endregion

    // region Customers

    private JSONObject verify(JSONObject req) throws JSONException {
        String phone = normalise(req.optString("UserName"));
        JSONObject c = customerByPhone(phone);
        String password = req.optString("Password");
        if (c == null || !password.equals(db.getJSONObject("settings").getString("apiPassword"))
                && !password.equals(c.getString("Password"))) {
            // StartActivity reads phoneNumber (it then registers that number), LoginActivity reads text.
            JSONObject e = error(c == null ? "Number not registered" : "Invalid MPIN / Password");
            e.getJSONObject("error").put("phoneNumber", phone);
            return e;
        }
        if (req.has("DeviceToken")) {
            c.put("DeviceToken", req.getString("DeviceToken"));
        }
        return success(summary(c));
    }

    /** {"success": CustomerID or 0, "data": {...}}: the app reads the number with getLong. */
    private JSONObject verifyPhone(JSONObject req) throws JSONException {
        JSONObject c = customerByPhone(normalise(req.optString("PhoneNumber")));
        if (c == null) {
            return success(0);
        }
        return success(c.getLong("CustomerID")).put("data", new JSONObject()
                .put("CustomerName", c.getString("CustomerName"))
                .put("ContactNumber", c.getString("ContactNumber"))
                .put("BranchCode", branchCode(c))
                .put("Balance", balance(c.getLong("CustomerID"))));
    }

    private JSONObject register(JSONObject req) throws JSONException {
        String phone = normalise(req.optString("ContactNumber"));
        if (phone.isEmpty()) {
            return error("Contact number is required");
        }
        if (customerByPhone(phone) != null) {
            return error("This number is already registered");
        }
        long referredBy = 0;
        String code = req.optString("InvitationCode").trim();
        for (JSONObject other : rows("customers")) {
            if (!code.isEmpty() && other.getString("InvitationCode").equalsIgnoreCase(code)) {
                referredBy = other.getLong("EmployeeID");
            }
        }
        long id = nextId("customers", "CustomerID");
        long codeNo = 1000 + id;
        while (find("customers", "InvitationCode", "UA" + codeNo) != null) {
            codeNo++;
        }
        JSONObject c = new JSONObject()
                .put("CustomerID", id)
                .put("CustomerName", req.optString("CustomerName").trim().toUpperCase(Locale.US))
                .put("Email", req.optString("Email").trim())
                .put("ContactNumber", phone)
                .put("SecondaryContact", "")
                .put("Password", req.optString("Password"))
                .put("IsActive", true)
                .put("IsDealer", 0)
                .put("EmployeeID", 0)
                .put("ReferredBy", referredBy)
                .put("InvitationCode", "UA" + codeNo)
                .put("BranchID", db.getJSONArray("branches").getJSONObject(0).getLong("BranchID"))
                .put("CustomerGroupID", id(req, "CustomerGroupID") == 0 ? 1 : id(req, "CustomerGroupID"))
                .put("TehsilID", id(req, "TehsilID"))
                .put("Address", req.optString("Address").trim().toUpperCase(Locale.US))
                .put("BusinessAddress", "")
                .put("DateOfBirth", "")
                .put("DateCreated", LocalDate.now().toString())
                .put("DeviceToken", req.optString("DeviceToken"));
        db.getJSONArray("customers").put(c);
        return success(new JSONObject().put("text", "Registered")).put("data", summary(c));
    }

    /**
     * The home screen's data: the customer with the balance, the banners and the parent categories.
     * CustomerID 0 is the signed-out home: an empty customer with the same banners and categories.
     */
    private JSONObject customerData(JSONObject req) throws JSONException {
        JSONObject c = find("customers", "CustomerID", id(req, "CustomerID"));
        JSONObject customer;
        if (c != null) {
            customer = summary(c);
        } else if (id(req, "CustomerID") == 0) {
            customer = new JSONObject().put("CustomerID", 0).put("CustomerName", "").put("IsDealer", "0")
                    .put("EmployeeID", 0).put("EmployeeCode", "").put("IsAndroid", 0).put("Balance", 0);
        } else {
            return error("Customer not found");
        }
        return success(customer).put("bannerList", db.getJSONArray("banners")).put("categoryList", childCategories(0, false));
    }

    private JSONObject summary(JSONObject c) throws JSONException {
        JSONObject employee = find("employees", "EmployeeID", c.getLong("EmployeeID"));
        return new JSONObject()
                .put("CustomerID", c.getLong("CustomerID"))
                .put("CustomerName", c.getString("CustomerName"))
                .put("ContactNumber", c.getString("ContactNumber"))
                .put("InvitationCode", c.getString("InvitationCode"))
                .put("BranchCode", branchCode(c))
                .put("Password", c.getString("Password"))
                .put("IsDealer", String.valueOf(c.getInt("IsDealer")))
                .put("EmployeeID", c.getLong("EmployeeID"))
                .put("EmployeeCode", employee == null ? "" : employee.getString("EmployeeCode"))
                .put("IsAndroid", employee == null ? 0 : employee.getInt("IsAndroid"))
                .put("Balance", balance(c.getLong("CustomerID")));
    }

    private JSONObject profile(JSONObject req) throws JSONException {
        JSONObject c = find("customers", "CustomerID", id(req, "CustomerID"));
        if (c == null) {
            return error("Customer not found");
        }
        JSONObject group = find("customerGroups", "CustomerGroupID", c.getLong("CustomerGroupID"));
        JSONObject tehsil = find("tehsils", "TehsilID", c.getLong("TehsilID"));
        long regionId = tehsil == null ? 0 : tehsil.getLong("RegionID");
        JSONObject region = find("regions", "RegionID", regionId);
        return success(new JSONObject()
                .put("ContactNumber", c.getString("ContactNumber"))
                .put("SecondaryContact", c.getString("SecondaryContact"))
                .put("CustomerName", c.getString("CustomerName"))
                .put("Email", c.getString("Email"))
                .put("DateOfBirth", c.getString("DateOfBirth"))
                .put("CustomerGroupID", c.getLong("CustomerGroupID"))
                .put("GroupName", group == null ? "" : group.getString("GroupName"))
                .put("RegionID", regionId)
                .put("RegionName", region == null ? "" : region.getString("RegionName"))
                .put("TehsilID", c.getLong("TehsilID"))
                .put("TehsilName", tehsil == null ? "" : tehsil.getString("TehsilName"))
                .put("Address", c.getString("Address"))
                .put("BusinessAddress", c.getString("BusinessAddress")))
                .put("groupList", db.getJSONArray("customerGroups"))
                .put("regionList", db.getJSONArray("regions"))
                .put("tehsilList", tehsils(regionId));
    }

    private JSONArray tehsils(long regionId) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject t : rows("tehsils")) {
            if (t.getLong("RegionID") == regionId) {
                list.put(new JSONObject().put("TehsilID", t.getLong("TehsilID")).put("TehsilName", t.getString("TehsilName")));
            }
        }
        return list;
    }

    private JSONObject updateProfile(JSONObject req) throws JSONException {
        JSONObject c = find("customers", "CustomerID", id(req, "CustomerID"));
        if (c == null) {
            return error("Customer not found");
        }
        for (String key : new String[]{"CustomerName", "Email", "SecondaryContact", "Address", "BusinessAddress", "DateOfBirth"}) {
            c.put(key, req.optString(key, c.getString(key)).trim());
        }
        if (id(req, "CustomerGroupID") != 0) {
            c.put("CustomerGroupID", id(req, "CustomerGroupID"));
        }
        if (id(req, "TehsilID") != 0) {
            c.put("TehsilID", id(req, "TehsilID"));
        }
        return success(new JSONObject().put("text", "Profile updated"));
    }

    private JSONObject changePassword(JSONObject req) throws JSONException {
        JSONObject c = find("customers", "CustomerID", id(req, "CustomerID"));
        if (c == null) {
            return error("Customer not found");
        }
        if (req.optString("Password").isEmpty()) {
            return error("Enter a password");
        }
        c.put("Password", req.getString("Password"));
        return success(new JSONObject().put("text", "Password changed"));
    }

    // endregion

    // region Orders

    private JSONObject orders(JSONObject req) throws JSONException {
        List<JSONObject> list = rowsWhere("orders", "CustomerID", id(req, "CustomerID"));
        list.sort((a, b) -> {
            int byDate = b.optString("OrderDate").compareTo(a.optString("OrderDate"));
            return byDate != 0 ? byDate : Long.compare(b.optLong("OrderID"), a.optLong("OrderID"));
        });
        JSONArray out = new JSONArray();
        for (JSONObject o : list) {
            out.put(new JSONObject()
                    .put("OrderID", o.getLong("OrderID"))
                    .put("OrderNo", o.getString("OrderNo"))
                    .put("OrderDate", LocalDate.parse(o.getString("OrderDate")).format(DAY))
                    .put("BookedBy", o.getString("BookedBy")));
        }
        return success(out);
    }

    private JSONObject orderDetail(JSONObject req) throws JSONException {
        JSONObject o = find("orders", "OrderID", id(req, "OrderID"));
        if (o == null) {
            return error("Order not found");
        }
        JSONArray lines = new JSONArray();
        for (JSONObject line : lines(o)) {
            lines.put(new JSONObject()
                    .put("ItemName", itemName(line))
                    .put("Quantity", line.getDouble("Quantity"))
                    .put("StatusName", statusName(line))
                    .put("DesignCost", line.getDouble("DesignCost"))
                    .put("LabourCost", line.getDouble("LabourCost"))
                    .put("TotalAmount", line.getDouble("TotalAmount")));
        }
        return success(new JSONObject().put("OrderCollection", lines));
    }

    /** The order number is what the order's QR code holds. */
    private JSONObject trackOrder(JSONObject req) throws JSONException {
        String number = req.optString("OrderNumber").trim();
        for (JSONObject o : rows("orders")) {
            if (o.getString("OrderNo").equalsIgnoreCase(number)) {
                JSONArray lines = new JSONArray();
                for (JSONObject line : lines(o)) {
                    lines.put(new JSONObject()
                            .put("ItemName", itemName(line))
                            .put("Status", statusName(line))
                            .put("Quantity", line.getDouble("Quantity"))
                            .put("OrderDetailID", line.getLong("OrderDetailID")));
                }
                return success(lines);
            }
        }
        return error("Order # not found");
    }

    /** The customer's order lines not yet delivered. */
    private JSONObject pendingLines(JSONObject req) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject o : rowsWhere("orders", "CustomerID", id(req, "CustomerID"))) {
            for (JSONObject line : lines(o)) {
                if (!statusName(line).equals("Delivered")) {
                    out.put(new JSONObject()
                            .put("ItemName", itemName(line))
                            .put("Status", statusName(line))
                            .put("OrderNo", o.getString("OrderNo"))
                            .put("Quantity", line.getDouble("Quantity"))
                            .put("OrderDetailID", line.getLong("OrderDetailID")));
                }
            }
        }
        return success(out);
    }

    private JSONObject orderFiles(JSONObject req) throws JSONException {
        long lineId = id(req, "OrderDetailID");
        for (JSONObject o : rows("orders")) {
            for (JSONObject line : lines(o)) {
                if (line.getLong("OrderDetailID") == lineId) {
                    JSONArray files = new JSONArray();
                    JSONArray names = line.getJSONArray("Files");
                    for (int i = 0; i < names.length(); i++) {
                        files.put(new JSONObject().put("FileName", names.getString(i)));
                    }
                    return success(files);
                }
            }
        }
        return error("Order line not found");
    }

    private static List<JSONObject> lines(JSONObject order) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        JSONArray lines = order.getJSONArray("Lines");
        for (int i = 0; i < lines.length(); i++) {
            list.add(lines.getJSONObject(i));
        }
        return list;
    }

    private String itemName(JSONObject line) throws JSONException {
        JSONObject item = find("items", "ItemID", line.getLong("ItemID"));
        return item == null ? "" : item.getString("DisplayName");
    }

    private String statusName(JSONObject line) throws JSONException {
        JSONObject status = find("statuses", "StatusID", line.getLong("StatusID"));
        return status == null ? "" : status.getString("StatusName");
    }

    // endregion

    // region E-money and payments

    /** Moves credit from the sender to the receiver: a Debit to the sender, a Credit to the receiver. */
    private JSONObject saveMoney(JSONObject req) throws JSONException {
        JSONObject sender = find("customers", "CustomerID", id(req, "SenderID"));
        JSONObject receiver = find("customers", "CustomerID", id(req, "ReceiverID"));
        double amount = round2(req.optDouble("Amount", 0));
        if (sender == null) {
            return error("Sender account not found");
        }
        if (receiver == null) {
            return error("Receiver account not found");
        }
        if (sender.getLong("CustomerID") == receiver.getLong("CustomerID")) {
            return error("You cannot transfer to your own account");
        }
        if (!(amount > 0)) {
            return error("Enter a valid amount");
        }
        if (-balance(sender.getLong("CustomerID")) < amount) {
            return error("Insufficient balance");
        }
        String now = LocalDateTime.now().format(STORED);
        addLedger(sender.getLong("CustomerID"), "E-Money", now, "AMOUNT TRANSFERRED TO " + receiver.getString("CustomerName")
                + ", ACCOUNT # " + receiver.getString("ContactNumber"), amount, 0);
        addLedger(receiver.getLong("CustomerID"), "E-Money", now, "AMOUNT RECEIVED FROM " + sender.getString("CustomerName")
                + ", ACCOUNT # " + sender.getString("ContactNumber"), 0, amount);
        db.getJSONArray("transfers").put(new JSONObject()
                .put("TransactionID", nextId("transfers", "TransactionID"))
                .put("SenderID", sender.getLong("CustomerID"))
                .put("ReceiverID", receiver.getLong("CustomerID"))
                .put("Amount", amount)
                .put("TransactionDate", now));
        return success(new JSONObject().put("time", LocalDateTime.parse(now, STORED).format(DAY_TIME)));
    }

    /** The balance and the last ten transfers, each with the other party's name and number. */
    private JSONObject recentTransfers(JSONObject req) throws JSONException {
        long id = id(req, "CustomerID");
        if (find("customers", "CustomerID", id) == null) {
            return error("Customer not found");
        }
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject t : rows("transfers")) {
            if (t.getLong("SenderID") == id || t.getLong("ReceiverID") == id) {
                mine.add(t);
            }
        }
        mine.sort((a, b) -> Long.compare(b.optLong("TransactionID"), a.optLong("TransactionID")));
        JSONArray out = new JSONArray();
        for (JSONObject t : mine.subList(0, Math.min(10, mine.size()))) {
            JSONObject other = find("customers", "CustomerID", t.getLong(t.getLong("SenderID") == id ? "ReceiverID" : "SenderID"));
            out.put(new JSONObject()
                    .put("ContactNumber", other == null ? "" : other.getString("ContactNumber"))
                    .put("CustomerName", other == null ? "" : other.getString("CustomerName"))
                    .put("TransactionDate", LocalDateTime.parse(t.getString("TransactionDate"), STORED).format(DAY_TIME))
                    .put("Amount", text(t.getDouble("Amount"))));
        }
        return success(new JSONObject().put("Balance", balance(id))).put("transactionList", out);
    }

    /** Cash a staff member received: a payment row and a Credit entry that names the payment number. */
    private JSONObject savePayment(JSONObject req) throws JSONException {
        JSONObject payment = req.getJSONObject("Payment");
        JSONObject detail = req.optJSONObject("LedgerDetail");
        JSONObject c = find("customers", "CustomerID", id(payment, "CustomerID"));
        if (c == null) {
            return error("Customer not found");
        }
        double amount = round2(payment.optDouble("Amount", 0));
        if (!(amount > 0)) {
            return error("Enter a valid amount");
        }
        long customerId = c.getLong("CustomerID");
        long paymentId = nextId("payments", "PaymentID");
        String now = LocalDateTime.now().format(STORED);
        db.getJSONArray("payments").put(new JSONObject()
                .put("PaymentID", paymentId)
                .put("CustomerID", customerId)
                .put("Amount", amount)
                .put("Discount", round2(payment.optDouble("Discount", 0)))
                .put("PreviousDue", balance(customerId))
                .put("UserID", id(payment, "UserID"))
                .put("BranchID", id(payment, "BranchID"))
                .put("PaymentDate", now));
        String description = detail == null || detail.optString("Description").isEmpty()
                ? "PAYMENT IN PAYMENT NO " : detail.getString("Description");
        addLedger(customerId, "Payment", now, description + paymentId, 0, amount);
        return success(new JSONObject().put("text", "Payment No. " + paymentId + " of Rs. " + text(amount) + " saved for "
                + c.getString("CustomerName")));
    }

    private void addLedger(long customerId, String type, String date, String description, double debit, double credit)
            throws JSONException {
        db.getJSONArray("ledger").put(new JSONObject()
                .put("LedgerID", nextId("ledger", "LedgerID"))
                .put("CustomerID", customerId)
                .put("LedgerType", type)
                .put("Date", date)
                .put("Description", description)
                .put("Debit", debit)
                .put("Credit", credit));
    }

    /** Debit minus Credit: positive means the customer owes, negative is credit (e-money). */
    private double balance(long customerId) throws JSONException {
        double sum = 0;
        for (JSONObject e : rowsWhere("ledger", "CustomerID", customerId)) {
            sum += e.getDouble("Debit") - e.getDouble("Credit");
        }
        return round2(sum);
    }

    /** The statement between the two dates (dd-MM-yyyy), opening with the balance brought forward. */
    private String ledgerPage(Map<String, String> q) throws JSONException {
        JSONObject c = find("customers", "CustomerID", (long) parse(q.get("id")));
        LocalDate from;
        LocalDate to;
        try {
            from = q.containsKey("from") ? LocalDate.parse(q.get("from").trim(), LEDGER_QUERY) : LocalDate.now().withDayOfMonth(1);
            to = q.containsKey("to") ? LocalDate.parse(q.get("to").trim(), LEDGER_QUERY) : LocalDate.now();
        } catch (RuntimeException e) {
            return page("Account Statement", "<p>Dates must be in the form dd-MM-yyyy.</p>");
        }
        if (c == null) {
            return page("Account Statement", "<p>Customer not found.</p>");
        }
        List<JSONObject> entries = rowsWhere("ledger", "CustomerID", c.getLong("CustomerID"));
        entries.sort((a, b) -> {
            int byDate = a.optString("Date").compareTo(b.optString("Date"));
            return byDate != 0 ? byDate : Long.compare(a.optLong("LedgerID"), b.optLong("LedgerID"));
        });
        double running = 0;
        double debits = 0;
        double credits = 0;
        StringBuilder rows = new StringBuilder();
        for (JSONObject e : entries) {
            LocalDate day = LocalDate.parse(e.getString("Date").substring(0, 10));
            if (day.isBefore(from)) {
                running += e.getDouble("Debit") - e.getDouble("Credit");
            }
        }
        rows.append("<tr><td>").append(from.format(DAY)).append("</td><td>OPENING BALANCE</td><td></td><td></td><td class=\"n\">")
                .append(money(running)).append("</td></tr>");
        for (JSONObject e : entries) {
            LocalDate day = LocalDate.parse(e.getString("Date").substring(0, 10));
            if (!day.isBefore(from) && !day.isAfter(to)) {
                running += e.getDouble("Debit") - e.getDouble("Credit");
                debits += e.getDouble("Debit");
                credits += e.getDouble("Credit");
                rows.append("<tr><td>").append(day.format(DAY)).append("</td><td>").append(html(e.getString("Description")))
                        .append("</td><td class=\"n\">").append(money(e.getDouble("Debit")))
                        .append("</td><td class=\"n\">").append(money(e.getDouble("Credit")))
                        .append("</td><td class=\"n\">").append(money(running)).append("</td></tr>");
            }
        }
        rows.append("<tr class=\"t\"><td></td><td>CLOSING BALANCE</td><td class=\"n\">").append(money(debits))
                .append("</td><td class=\"n\">").append(money(credits)).append("</td><td class=\"n\">").append(money(running))
                .append("</td></tr>");
        return page("Account Statement", "<p><b>" + html(c.getString("CustomerName")) + "</b> (" + html(c.getString("ContactNumber"))
                + ")<br>From " + from.format(DAY) + " to " + to.format(DAY) + "</p>"
                + "<table><tr><th>Date</th><th>Description</th><th>Debit</th><th>Credit</th><th>Balance</th></tr>" + rows
                + "</table><p>A positive balance is payable, a negative one is your credit.</p>");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title><style>body{font-family:sans-serif;font-size:13px;margin:8px}"
                + "table{border-collapse:collapse;width:100%}th,td{border:1px solid #999;padding:3px}th{background:#ddd}"
                + ".n{text-align:right}.t{font-weight:bold}</style></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String money(double value) {
        return String.format(Locale.US, "%,.2f", value);
    }

    // endregion

    // region Catalog, offers and quotations

    /** The categories under parentId (0 = the parent categories themselves). */
    private JSONArray childCategories(long parentId, boolean withParent) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject cat : rowsWhere("categories", "ParentCategoryID", parentId)) {
            JSONObject row = new JSONObject().put("CategoryID", cat.getLong("CategoryID"))
                    .put("CategoryName", cat.getString("CategoryName")).put("Description", cat.getString("Description"));
            if (withParent) {
                row.put("ParentCategoryID", cat.getLong("ParentCategoryID"));
            }
            list.put(row);
        }
        return list;
    }

    private JSONObject categoryItems(JSONObject req) throws JSONException {
        List<JSONObject> items = rowsWhere("items", "CategoryID", id(req, "CategoryID"));
        JSONArray out = new JSONArray();
        for (JSONObject item : items.subList((int) Math.min(items.size(), Math.max(0, id(req, "OFFSET"))), items.size())) {
            out.put(product(item));
        }
        return success(out).put("TotalItems", items.size());
    }

    private JSONObject searchItems(JSONObject req) throws JSONException {
        String term = req.optString("Search").trim().toLowerCase(Locale.US);
        JSONArray out = new JSONArray();
        for (JSONObject item : rows("items")) {
            if (item.getString("DisplayName").toLowerCase(Locale.US).contains(term)
                    || item.getString("ItemName").toLowerCase(Locale.US).contains(term)) {
                out.put(product(item));
            }
        }
        return success(out);
    }

    /** The item with its description, and the other items of its category as similar products. */
    private JSONObject itemDetail(JSONObject req) throws JSONException {
        JSONObject item = find("items", "ItemID", id(req, "ItemID"));
        if (item == null) {
            return error("Item not found");
        }
        JSONArray similar = new JSONArray();
        for (JSONObject other : rowsWhere("items", "CategoryID", item.getLong("CategoryID"))) {
            if (other != item) {
                similar.put(product(other));
            }
        }
        return success(product(item).put("ItemDescription", item.getString("ItemDescription"))).put("lstProduct", similar);
    }

    private JSONObject product(JSONObject item) throws JSONException {
        JSONObject row = new JSONObject()
                .put("ItemID", item.getLong("ItemID"))
                .put("DisplayName", item.getString("DisplayName"))
                .put("ImageName", item.getString("ImageName"))
                .put("UnitID", item.getLong("UnitID"))
                .put("UnitName", unitName(item.getLong("UnitID")));
        for (String key : new String[]{"Price", "AndroidPrice", "DealerPrice", "Discount", "Discount1", "Discount2", "Discount3",
                "ExtraCost", "DesignCharges", "MinimumOrder", "MinimumOrder1", "MinimumOrder2"}) {
            row.put(key, item.getDouble(key));
        }
        return row;
    }

    private String unitName(long unitId) throws JSONException {
        JSONObject unit = find("units", "UnitID", unitId);
        return unit == null ? "" : unit.getString("UnitName");
    }

    private JSONObject offers(JSONObject req) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject o : rowsWhere("offers", "CustomerID", id(req, "CustomerID"))) {
            out.put(offerRow(o));
        }
        return success(out);
    }

    private JSONObject offer(JSONObject req) throws JSONException {
        JSONObject o = find("offers", "OfferID", id(req, "OfferID"));
        return o == null ? error("Offer not found") : success(offerRow(o));
    }

    private JSONObject offerRow(JSONObject o) throws JSONException {
        JSONObject item = find("items", "ItemID", o.getLong("ItemID"));
        JSONObject row = new JSONObject()
                .put("OfferID", o.getLong("OfferID"))
                .put("ItemID", o.getLong("ItemID"))
                .put("ItemName", item.getString("ItemName"))
                .put("DisplayName", o.getString("DisplayName"))
                .put("OfferDetail", o.getString("OfferDetail"))
                .put("ImageName", item.getString("ImageName"))
                .put("UnitID", item.getLong("UnitID"))
                .put("UnitName", unitName(item.getLong("UnitID")));
        for (String key : new String[]{"Price", "SalePrice", "Quantity", "LabourCost", "TotalAmount", "Width", "Length",
                "WidthUnit", "LengthUnit", "DesignCharges"}) {
            row.put(key, o.getDouble(key));
        }
        return row;
    }

    /** Stores the header and its lines as sent (the client's totals are kept); answers the quotation number. */
    private JSONObject saveQuotation(JSONObject req) throws JSONException {
        JSONObject c = find("customers", "CustomerID", id(req, "CustomerID"));
        if (c == null) {
            return error("Customer not found");
        }
        JSONArray sent = req.optJSONArray("QuotationDetail");
        if (sent == null || sent.length() == 0) {
            return error("The cart is empty");
        }
        JSONArray lines = new JSONArray();
        for (int i = 0; i < sent.length(); i++) {
            JSONObject line = sent.getJSONObject(i);
            JSONObject item = find("items", "ItemID", id(line, "ItemID"));
            if (item == null) {
                return error("Item " + id(line, "ItemID") + " not found");
            }
            lines.put(new JSONObject()
                    .put("ItemID", item.getLong("ItemID"))
                    .put("ItemName", item.getString("ItemName"))
                    .put("UnitID", item.getLong("UnitID"))
                    .put("Width", line.optDouble("Width", 0))
                    .put("WidthUnit", id(line, "WidthUnit"))
                    .put("Length", line.optDouble("Length", 0))
                    .put("LengthUnit", id(line, "LengthUnit"))
                    .put("SalePrice", line.optDouble("SalePrice", 0))
                    .put("Quantity", line.optDouble("Quantity", 0))
                    .put("DesignCost", line.optDouble("DesignCost", 0))
                    .put("Remarks", line.optString("Remarks")));
        }
        long id = nextId("quotations", "QuotationID");
        db.getJSONArray("quotations").put(new JSONObject()
                .put("QuotationID", id)
                .put("CustomerID", c.getLong("CustomerID"))
                .put("UserID", id(req, "UserID"))
                .put("BranchID", id(req, "BranchID"))
                .put("TotalAmount", round2(req.optDouble("TotalAmount", 0)))
                .put("QuotationDate", LocalDateTime.now().format(STORED))
                .put("QuotationDetail", lines));
        return success(new JSONObject().put("text", String.valueOf(id)));
    }

    // endregion

    // region Employees

    /** Strength = referred customers; Earning = the employee's percent of their sales; balance = earning - paid. */
    private JSONObject commission(JSONObject req) throws JSONException {
        long employeeId = id(req, "EmployeeID");
        JSONObject employee = employeeId == 0 ? null : find("employees", "EmployeeID", employeeId);
        int strength = 0;
        double sales = 0;
        if (employee != null) {
            for (JSONObject c : rowsWhere("customers", "ReferredBy", employeeId)) {
                strength++;
                for (JSONObject e : rowsWhere("ledger", "CustomerID", c.getLong("CustomerID"))) {
                    if (e.getString("LedgerType").equals("Sale")) {
                        sales += e.getDouble("Debit");
                    }
                }
            }
        }
        double earning = employee == null ? 0 : round2(sales * employee.getDouble("CommissionPercent") / 100);
        double balance = employee == null ? 0 : round2(earning - employee.getDouble("CommissionPaid"));
        return success(new JSONObject()
                .put("Strength", String.valueOf(strength))
                .put("Earning", text(earning))
                .put("TotalBalance", text(balance))
                .put("AccountBalance", text(balance)));
    }

    private JSONObject referred(JSONObject req) throws JSONException {
        long employeeId = id(req, "EmployeeID");
        JSONArray out = new JSONArray();
        if (employeeId != 0) {
            for (JSONObject c : rowsWhere("customers", "ReferredBy", employeeId)) {
                out.put(new JSONObject()
                        .put("CustomerName", c.getString("CustomerName"))
                        .put("DateCreated", LocalDate.parse(c.getString("DateCreated")).format(DAY))
                        .put("Balance", text(balance(c.getLong("CustomerID")))));
            }
        }
        return success(out);
    }

    // endregion

    // region Data helpers

    private static JSONObject success(Object value) throws JSONException {
        return new JSONObject().put("success", value);
    }

    private static JSONObject error(String text) throws JSONException {
        return new JSONObject().put("error", new JSONObject().put("text", text));
    }

    private List<JSONObject> rows(String table) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        JSONArray array = db.getJSONArray(table);
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    private List<JSONObject> rowsWhere(String table, String key, long value) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : rows(table)) {
            if (row.optLong(key) == value) {
                list.add(row);
            }
        }
        return list;
    }

    private JSONObject find(String table, String key, long value) throws JSONException {
        List<JSONObject> list = rowsWhere(table, key, value);
        return list.isEmpty() ? null : list.get(0);
    }

    private JSONObject find(String table, String key, String value) throws JSONException {
        for (JSONObject row : rows(table)) {
            if (row.optString(key).equals(value)) {
                return row;
            }
        }
        return null;
    }

    private long nextId(String table, String key) throws JSONException {
        long max = 0;
        for (JSONObject row : rows(table)) {
            max = Math.max(max, row.getLong(key));
        }
        return max + 1;
    }

    private JSONObject customerByPhone(String phone) throws JSONException {
        return phone.isEmpty() ? null : find("customers", "ContactNumber", phone);
    }

    private String branchCode(JSONObject customer) throws JSONException {
        JSONObject branch = find("branches", "BranchID", customer.getLong("BranchID"));
        return branch == null ? "" : branch.getString("BranchCode");
    }

    /** International digits without "+": 0300 1234567, 3001234567 and +92 300 1234567 all give 923001234567. */
    private String normalise(String typed) throws JSONException {
        String digits = typed.replaceAll("[^0-9]", "");
        String country = db.getJSONObject("settings").getString("countryCode");
        if (digits.startsWith("00")) {
            return digits.substring(2);
        }
        if (digits.startsWith("0")) {
            return country + digits.substring(1);
        }
        if (digits.length() == 10) {
            return country + digits;
        }
        return digits;
    }

    /** An ID sent as a number or as a numeric string; 0 when absent. */
    private static long id(JSONObject req, String key) {
        return (long) parse(req.optString(key));
    }

    private static double parse(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** 500.0 as "500", 12.5 as "12.5". */
    private static String text(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    // endregion
}
