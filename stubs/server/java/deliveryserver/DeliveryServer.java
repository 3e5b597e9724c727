// Stand-in for the delivery server (API_NEW/API_V2/DeliveryApi.php), which can't be had here: own code written from the
// app's calls. Its state lives in memory, loaded from a seed file; each cmd does its work on that state.
// Run: java deliveryserver.DeliveryServer <seed.json> <port>  (listens on 127.0.0.1).
package deliveryserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class DeliveryServer {
    static final String API = "/API_NEW/API_V2/DeliveryApi.php";
    /** The app's settings: the company phone and the order states for the list filters. */
    static final String CONFIG = "/API_NEW/API_V2/config.json";
    /** The cmds that need no token; every other one is answered "1000" without a valid token. */
    static final List<String> OPEN = Arrays.asList("applogin", "send_msg", "upt_pass", "searchMapPoi", "user_order", "set_community",
            "uplodfile", "uploadVideo", "addCommunityInformation");

    /** A cmd's answer that is not a success: code and message go back as they are. */
    static class Refusal extends RuntimeException {
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Cmd {
        Object run(Map<String, String> params);
    }

    public final JsonObject state;
    final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /** The codes texted to each phone: what a driver reads on the phone. */
    public final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    final Map<String, Cmd> cmds = new HashMap<>();
    final Path uploads;
    private final HttpServer http;
    private final Gson gson = new Gson();

    public DeliveryServer(Path seed, int port) throws IOException {
        state = new JsonParser().parse(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        uploads = Files.createTempDirectory("delivery-uploads");
        fromToday(state.getAsJsonArray("orders"), "latest_time", "order_best_time");
        fromToday(state.getAsJsonArray("rewards"), "time");
        cmds.put("applogin", this::login);
        cmds.put("getOwnerDriver", this::ownerDrivers);
        cmds.put("send_msg", this::sendCode);
        cmds.put("upt_pass", this::resetPassword);
        cmds.put("drivery_order_list", this::driverOrders);
        cmds.put("user_order", this::userOrders);
        cmds.put("searchMapPoi", this::searchPlaces);
        cmds.put("orderDetails", params -> {
            JsonArray details = new JsonArray();
            details.add(findOrder("delivery_id", String.valueOf(params.get("delivery_id"))));
            return details;
        });
        cmds.put("set_haul_for_goods", this::haulForGoods);
        cmds.put("delete_for_goods", this::deleteHaulForGoods);
        cmds.put("set_community", this::setCommunity);
        cmds.put("order_comments", this::comment);
        cmds.put("getFeedbackTag", params -> state.getAsJsonArray("feedback_tags").deepCopy());
        cmds.put("uplodfile", params -> upload(params, "img_file"));
        cmds.put("uploadVideo", params -> upload(params, "video_file"));
        cmds.put("orderFeedback", this::feedback);
        cmds.put("order_feedback", this::quickFeedback);
        cmds.put("isNeedMark", this::needMark);
        cmds.put("addCommunityInformation", this::addHouseInfo);
        cmds.put("confirm_received", this::confirmReceived);
        cmds.put("getUserEntrance", this::userEntrance);
        cmds.put("isRelatedOrder", params -> {
            JsonObject related = new JsonObject();
            JsonObject order = findOrder("delivery_id", String.valueOf(params.get("delivery_id")));
            related.addProperty("hasRelated", order.has("related_hint") ? "1" : "0");
            related.addProperty("hint", order.has("related_hint") ? order.get("related_hint").getAsString() : "");
            return related;
        });
        cmds.put("confirm_order", params -> moveTo(params, 2));
        cmds.put("refuse_order", this::refuse);
        cmds.put("change_shipping_status", params -> moveTo(params, 3));
        cmds.put("cancel_shipped", params -> moveTo(params, 2));
        cmds.put("send_goods", params -> moveTo(params, 3));
        cmds.put("distributeOrderToDriver", params -> {
            JsonObject order = findOrder("delivery_id", String.valueOf(params.get("delivery_id")));
            setButtons(order, "send_goods");
            return "确认分配成功";
        });
        cmds.put("haveReached", params -> toggle(params, "have_reached", "cancel_have_reached"));
        cmds.put("startLoading", params -> toggle(params, "start_loading", "cancel_start_loading"));
        cmds.put("haulage", params -> record(params, "order_id", "haul_fees", "fee", "opt_desc"));
        cmds.put("payed_scene", this::payOnSite);
        // The app sends an exception as its price-adjustment form: act = order number, order_id = level, fee = type,
        // opt_desc = description.
        cmds.put("order_except", params -> {
            params.put("order_sn", params.get("act"));
            return record(params, "order_sn", "exceptions", "order_id", "fee", "opt_desc");
        });
        cmds.put("haul_man", this::haulMen);
        cmds.put("set_haul_for_order", this::haulForOrder);
        cmds.put("distributeDriver", this::allot);
        cmds.put("get_virtual_mobile", this::virtualMobile);
        cmds.put("truck_position", params -> {
            JsonObject user = user(params);
            append(user, "positions", new JsonPrimitive(params.get("xlocal") + "," + params.get("ylocal")));
            return "位置已上报";
        });
        cmds.put("update_password", this::changePassword);
        cmds.put("settlement_field", this::settlements);
        cmds.put("addOrEditOwnerDriver", this::saveDriver);
        cmds.put("driverRewardRank", this::rewardRank);
        cmds.put("driverRewardDetail", this::rewardDetail);
        cmds.put("updateDeliveryAddress", this::updateAddress);
        cmds.put("delivery_proper_order", this::sortToday);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The seed gives these times in days from today ("+0 18:00:00"). */
    private static void fromToday(JsonArray items, String... fields) {
        for (JsonElement item : items) {
            for (String field : fields) {
                String[] time = item.getAsJsonObject().get(field).getAsString().split(" ");
                item.getAsJsonObject().addProperty(field, LocalDate.now().plusDays(Integer.parseInt(time[0])) + " " + time[1]);
            }
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        DeliveryServer server = new DeliveryServer(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("delivery server stand-in at " + server.url());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> answer = new HashMap<>();
        try {
            if (exchange.getRequestURI().getPath().startsWith("/uploads/")) {
                Path file = uploads.resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
                byte[] bytes = Files.exists(file) ? Files.readAllBytes(file) : new byte[0];
                exchange.sendResponseHeaders(bytes.length > 0 ? 200 : 404, bytes.length > 0 ? bytes.length : -1);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            }
            if (exchange.getRequestURI().getPath().equals(CONFIG)) {
                send(exchange, 200, gson.toJson(state.get("config")));
                return;
            }
            if (!exchange.getRequestURI().getPath().equals(API)) {
                send(exchange, 404, "{}");
                return;
            }
            Map<String, String> params = Forms.read(exchange, uploads);
            if (!OPEN.contains(params.get("cmd"))) {
                user(params);
            }
            Cmd cmd = cmds.get(params.get("cmd"));
            if (cmd == null) {
                throw new Refusal("500", "未知接口: " + params.get("cmd"));
            }
            answer.put("data", cmd.run(params));
            answer.put("code", "200");
            answer.put("message", "操作成功");
        } catch (Refusal refusal) {
            answer.put("code", refusal.code);
            answer.put("message", refusal.getMessage());
            answer.put("title", refusal.getMessage());
        }
        send(exchange, 200, gson.toJson(answer));
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The user whose token the request carries; "1000" when it is missing or unknown (logged in elsewhere). */
    JsonObject user(Map<String, String> params) {
        JsonObject user = sessions.get(String.valueOf(params.get("token")));
        if (user == null) {
            throw new Refusal("1000", "您的账户在其它设备登录，请重新登录！");
        }
        return user;
    }

    /** A user as the app is shown it: everything but the password. */
    static JsonObject withoutPassword(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    JsonObject findUser(String field, String value) {
        for (JsonElement element : state.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get(field).getAsString().equals(value)) {
                return user;
            }
        }
        return null;
    }

    private Object login(Map<String, String> params) {
        JsonObject user = findUser("user_name", String.valueOf(params.get("uid")));
        if (user == null || !user.get("password").getAsString().equals(params.get("pwd"))) {
            throw new Refusal("500", "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.values().remove(user);
        sessions.put(token, user);
        user.addProperty("equipment", params.get("equipment"));
        JsonObject answer = withoutPassword(user);
        answer.addProperty("token", token);
        return answer;
    }

    /** A verification code for a registered phone, remembered until it is used. */
    private Object sendCode(Map<String, String> params) {
        String phone = String.valueOf(params.get("phone"));
        if (findUser("mobile_phone", phone) == null) {
            throw new Refusal("500", "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    private Object resetPassword(Map<String, String> params) {
        String phone = String.valueOf(params.get("tel"));
        if (!String.valueOf(params.get("code")).equals(codes.get(phone))) {
            throw new Refusal("500", "验证码错误");
        }
        if (!String.valueOf(params.get("pwd")).equals(params.get("rpwd"))) {
            throw new Refusal("500", "两次密码不一致");
        }
        findUser("mobile_phone", phone).addProperty("password", params.get("pwd"));
        codes.remove(phone);
        return "密码修改成功";
    }

    /** The drivers of the truck owner who asks; is_filter "1" leaves out the forbidden ones. */
    private Object ownerDrivers(Map<String, String> params) {
        JsonObject owner = user(params);
        JsonArray list = new JsonArray();
        int total = 0;
        int open = 0;
        for (JsonElement element : state.getAsJsonArray("users")) {
            JsonObject driver = element.getAsJsonObject();
            if (!driver.get("owner_driver_id").getAsString().equals(owner.get("user_id").getAsString())) {
                continue;
            }
            total++;
            boolean forbidden = "1".equals(driver.get("forbidden").getAsString());
            open += forbidden ? 0 : 1;
            if (!forbidden || !"1".equals(params.get("is_filter"))) {
                list.add(withoutPassword(driver));
            }
        }
        JsonObject data = new JsonObject();
        data.add("limit", owner.get("driver_limit"));
        data.addProperty("total", String.valueOf(total));
        data.addProperty("open_total", String.valueOf(open));
        data.add("list", list);
        return data;
    }

    JsonObject findOrder(String field, String value) {
        for (JsonElement element : state.getAsJsonArray("orders")) {
            if (element.getAsJsonObject().get(field).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        throw new Refusal("500", "订单不存在");
    }

    /**
     * The orders of one state (status 1 new … 4 delivered) driven by the asking driver, or by the drivers of the asking truck
     * owner (is_owner "1"); narrowed by keywords (order number, consignee, driver) and a date range on the chosen time;
     * today's deliveries in the driver's own order; paged.
     */
    private Object driverOrders(Map<String, String> params) {
        JsonObject user = user(params);
        boolean owner = "1".equals(params.get("is_owner"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            String who = order.get(owner ? "owner_driver_id" : "driver_id").getAsString();
            if (who.equals(user.get("user_id").getAsString()) && order.get("status").getAsString().equals(params.get("status"))
                    && matches(order, params.get("keywords")) && inRange(order, params) && hasStates(order, params)) {
                found.add(order);
            }
        }
        found.sort(Comparator.comparingInt(order -> order.has("sort") ? order.get("sort").getAsInt() : Integer.MAX_VALUE));
        return page(found, params);
    }

    /** All orders of a driver (user_id), any state, narrowed by keywords, paged. */
    private Object userOrders(Map<String, String> params) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("driver_id").getAsString().equals(params.get("user_id")) && matches(order, params.get("kwords"))
                    && hasStates(order, params) && (!"ls".equals(params.get("flag")) || "10".equals(order.get("order_type").getAsString()))) {
                found.add(order);
            }
        }
        return page(found, params);
    }

    /** The pay, order and shipping states asked for, where one is given. */
    private static boolean hasStates(JsonObject order, Map<String, String> params) {
        for (String state : Arrays.asList("pay_status", "order_status", "shipping_status")) {
            String wanted = params.getOrDefault(state, params.getOrDefault(state.replace("status", "staus"), ""));
            if (!wanted.isEmpty() && !wanted.equals(order.get(state).getAsString())) {
                return false;
            }
        }
        return true;
    }

    private boolean matches(JsonObject order, String keywords) {
        if (keywords == null || keywords.isEmpty()) {
            return true;
        }
        JsonObject driver = findUser("user_id", order.get("driver_id").getAsString());
        return order.get("order_sn").getAsString().contains(keywords) || order.get("consignee").getAsString().contains(keywords)
                || driver != null && driver.get("user_name").getAsString().contains(keywords);
    }

    /** time_condition 1 order time, 2 accept time, 3 pay time (each a unix time), between start_date and last_date. */
    private static boolean inRange(JsonObject order, Map<String, String> params) {
        String condition = params.getOrDefault("time_condition", "0");
        String field = condition.equals("1") ? "add_time" : condition.equals("2") ? "confirm_time" : "pay_time";
        if (condition.equals("0") || condition.isEmpty() || !order.has(field)) {
            return condition.equals("0") || condition.isEmpty();
        }
        String day = LocalDateTime.ofEpochSecond(order.get(field).getAsLong(), 0, ZoneOffset.ofHours(8)).toLocalDate().toString();
        return day.compareTo(params.get("start_date")) >= 0 && day.compareTo(params.get("last_date")) <= 0;
    }

    private static JsonArray page(List<JsonObject> found, Map<String, String> params) {
        int size = Integer.parseInt(params.getOrDefault("size", "8"));
        int from = (Integer.parseInt(params.getOrDefault("page", "1")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            page.add(found.get(i));
        }
        return page;
    }

    /** Gives a hauler a number of one goods line of the order; answers the line's haulers. */
    private Object haulForGoods(Map<String, String> params) {
        int number = Integer.parseInt(params.getOrDefault("goods_num", "0"));
        if (number <= 0) {
            throw new Refusal("500", "分配的商品数量必须大于零！");
        }
        JsonObject hauler = null;
        for (JsonElement element : state.getAsJsonArray("haul_men")) {
            if (element.getAsJsonObject().get("user_id").getAsString().equals(params.get("haul_man_id"))) {
                hauler = element.getAsJsonObject();
            }
        }
        if (hauler == null) {
            throw new Refusal("500", "搬运工不存在");
        }
        for (JsonElement element : findOrder("delivery_id", String.valueOf(params.get("delivery_order_id"))).getAsJsonArray("goods_list")) {
            JsonObject goods = element.getAsJsonObject();
            if (goods.get("goods_attr_id").getAsString().equals(params.get("goods_attr_id"))) {
                JsonObject assigned = new JsonObject();
                assigned.addProperty("id", UUID.randomUUID().toString().substring(0, 8));
                assigned.add("user_id", hauler.get("user_id"));
                assigned.add("user_name", hauler.get("user_name"));
                assigned.addProperty("goods_num", String.valueOf(number));
                goods.getAsJsonArray("haul_man").add(assigned);
                return goods.getAsJsonArray("haul_man");
            }
        }
        throw new Refusal("500", "商品不存在");
    }

    /** Removes one hauler's share of a goods line (its rec_id). */
    private Object deleteHaulForGoods(Map<String, String> params) {
        for (JsonElement order : state.getAsJsonArray("orders")) {
            for (JsonElement goods : order.getAsJsonObject().getAsJsonArray("goods_list")) {
                JsonArray hauls = goods.getAsJsonObject().getAsJsonArray("haul_man");
                for (int i = 0; i < hauls.size(); i++) {
                    if (hauls.get(i).getAsJsonObject().get("id").getAsString().equals(params.get("rec_id"))) {
                        hauls.remove(i);
                        return "删除成功";
                    }
                }
            }
        }
        throw new Refusal("500", "分配记录不存在");
    }

    /** The community details of the order's delivery address, as the driver found them. */
    private Object setCommunity(Map<String, String> params) {
        JsonObject community = findOrder("order_id", String.valueOf(params.get("order_id"))).getAsJsonObject("community_detail");
        for (String field : Arrays.asList("community_enter_time_m", "community_enter_time_e", "step_ground", "community_limit_hight",
                "allow_bus_floor", "elevator", "forbid_bus", "community_name", "community_address", "community_ship_range")) {
            community.addProperty(field, params.get(field));
        }
        return "添加成功";
    }

    /** An evaluation of an order: chosen tags or words, not neither. */
    private Object comment(Map<String, String> params) {
        if (params.getOrDefault("content", "").isEmpty() && params.getOrDefault("comment_tags", "").isEmpty()) {
            throw new Refusal("500", "评价内容不能为空");
        }
        JsonObject order = findOrder("order_sn", String.valueOf(params.get("order_sn")));
        JsonObject comment = new JsonObject();
        comment.addProperty("content", params.get("content"));
        comment.addProperty("comment_tags", params.get("comment_tags"));
        order.add("comment", comment);
        return "评价成功";
    }

    /** Keeps an uploaded photo or video under a new rec_id; answers its rec_id and path. */
    private Object upload(Map<String, String> params, String part) {
        if (!params.containsKey(part)) {
            throw new Refusal("500", "没有上传文件");
        }
        JsonArray uploads = state.has("uploads") ? state.getAsJsonArray("uploads") : new JsonArray();
        state.add("uploads", uploads);
        JsonObject upload = new JsonObject();
        upload.addProperty("rec_id", uploads.size() + 1);
        upload.addProperty("file", params.get(part));
        upload.addProperty("images_type", params.get("images_type"));
        upload.addProperty("type_sn", params.get("type_sn"));
        uploads.add(upload);
        if ("user_avatar".equals(params.get("type_table"))) {
            findUser("user_id", params.get("type_sn")).addProperty("icon", "uploads/" + Paths.get(params.get(part)).getFileName());
        }
        JsonObject answer = new JsonObject();
        answer.add("rec_id", upload.get("rec_id"));
        answer.addProperty(part.equals("img_file") ? "img_paht" : "video_path", "uploads/" + Paths.get(params.get(part)).getFileName());
        return answer;
    }

    public JsonObject uploaded(String recId) {
        for (JsonElement element : state.has("uploads") ? state.getAsJsonArray("uploads") : new JsonArray()) {
            if (element.getAsJsonObject().get("rec_id").getAsString().equals(recId)) {
                return element.getAsJsonObject();
            }
        }
        throw new Refusal("500", "文件不存在: " + recId);
    }

    /** A driver's feedback on an order: a known tag, a note, and the photos or videos that the tag asks for. */
    private Object feedback(Map<String, String> params) {
        JsonObject tag = null;
        for (JsonElement element : state.getAsJsonArray("feedback_tags")) {
            if (element.getAsJsonObject().get("tag_id").getAsString().equals(params.get("feedback_label"))) {
                tag = element.getAsJsonObject();
            }
        }
        if (tag == null || params.getOrDefault("feedback_note", "").isEmpty()) {
            throw new Refusal("500", "请选择反馈标签并填写反馈说明");
        }
        if (tag.get("need_upload_img").getAsInt() == 1 && params.getOrDefault("feedback_image", "").isEmpty()
                && params.getOrDefault("feedback_video", "").isEmpty()) {
            throw new Refusal("500", "请上传图片");
        }
        for (String id : (params.get("feedback_image") + "," + params.get("feedback_video")).split(",")) {
            if (!id.isEmpty()) {
                uploaded(id);
            }
        }
        JsonObject feedback = new JsonObject();
        for (String field : Arrays.asList("feedback_label", "feedback_note", "feedback_image", "feedback_video", "second_type",
                "elevator_length", "elevator_width", "elevator_high", "consign_distance", "stairs_num")) {
            feedback.addProperty(field, params.get(field));
        }
        JsonObject order = findOrder("delivery_id", String.valueOf(params.get("delivery_id")));
        append(order, "feedbacks", feedback);
        return "反馈成功";
    }

    /** The quick feedback of a list row: chosen tag keys and a note. */
    private Object quickFeedback(Map<String, String> params) {
        JsonObject feedback = new JsonObject();
        feedback.addProperty("feedback_label", params.get("feedback_label"));
        feedback.addProperty("feedback_note", params.get("feedback_note"));
        JsonObject order = findOrder("delivery_sn", String.valueOf(params.get("delivery_sn")));
        append(order, "feedbacks", feedback);
        return "提交成功";
    }

    private boolean marked(String community) {
        for (JsonElement element : state.getAsJsonArray("marked_communities")) {
            if (element.getAsString().equals(community)) {
                return true;
            }
        }
        return false;
    }

    /** "200" when the community sent (community_id) has no house information yet. */
    private Object needMark(Map<String, String> params) {
        if (marked(String.valueOf(params.get("community_id")))) {
            throw new Refusal("201", "该小区已有房产信息");
        }
        return "该小区下没有房产信息";
    }

    /** The house information of the community sent (community_id), rewarded once per community. */
    private Object addHouseInfo(Map<String, String> params) {
        if (marked(String.valueOf(params.get("community_id")))) {
            throw new Refusal("500", "该小区已有房产信息");
        }
        setCommunity(params);
        state.getAsJsonArray("marked_communities").add(params.get("community_id"));
        JsonObject award = new JsonObject();
        award.addProperty("award_amount", "5.00");
        award.addProperty("punishment_amount", "50");
        return award;
    }

    /**
     * Receipt of an order with its photos and where the driver stood. Without a receipt photo the server asks once more
     * (is_later "1"); confirmed again, the order is delivered.
     */
    private Object confirmReceived(Map<String, String> params) {
        JsonObject order = findOrder("delivery_id", String.valueOf(params.get("delivery_order_id")));
        boolean receipt = false;
        for (String id : params.getOrDefault("rec_id", "").split(",")) {
            receipt |= !id.isEmpty() && "arrived_receipt".equals(uploaded(id).get("images_type").getAsString());
        }
        JsonObject answer = new JsonObject();
        if (!receipt && !"1".equals(params.get("confirmation"))) {
            answer.addProperty("is_later", "1");
            answer.addProperty("later_msg", "还没有上传签收单，确认稍后补传吗？");
            return answer;
        }
        order.addProperty("status", 4);
        order.addProperty("shipping_status", "4");
        order.addProperty("shipping_status_title", "已送达");
        order.add("button", new JsonArray());
        order.addProperty("receipt_rec_id", params.get("rec_id"));
        order.addProperty("receipt_location", params.get("lat") + "," + params.get("lng"));
        answer.addProperty("is_later", "0");
        return answer;
    }

    private JsonArray rewardsOf(String userId) {
        JsonArray own = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("rewards")) {
            if (element.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                own.add(element);
            }
        }
        return own;
    }

    private static double sum(JsonArray rewards) {
        double total = 0;
        for (JsonElement element : rewards) {
            total += element.getAsJsonObject().get("price").getAsDouble();
        }
        return total;
    }

    /** The reward entrance shows for drivers with rewards, with their sum. */
    private Object userEntrance(Map<String, String> params) {
        JsonArray rewards = rewardsOf(user(params).get("user_id").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("entrance", rewards.size() > 0 ? "1" : "0");
        data.addProperty("settlement_amount", String.format("%.2f", sum(rewards)));
        return data;
    }

    private Object changePassword(Map<String, String> params) {
        JsonObject user = user(params);
        if (!user.get("password").getAsString().equals(params.get("old_pwd"))) {
            throw new Refusal("500", "原密码错误");
        }
        if (params.getOrDefault("new_pwd", "").isEmpty() || !params.get("new_pwd").equals(params.get("rpwd"))) {
            throw new Refusal("500", "两次密码不一致");
        }
        user.addProperty("password", params.get("new_pwd"));
        return "密码修改成功";
    }

    /** The driver's settled orders, narrowed by keywords (order number), paged, with the totals of all that match. */
    private Object settlements(Map<String, String> params) {
        String driver = user(params).get("user_id").getAsString();
        List<JsonObject> found = new ArrayList<>();
        double goods = 0;
        double fees = 0;
        for (JsonElement element : state.getAsJsonArray("settlements")) {
            JsonObject settle = element.getAsJsonObject();
            if (settle.get("driver_id").getAsString().equals(driver)
                    && settle.get("order_sn").getAsString().contains(params.getOrDefault("keywords", ""))) {
                found.add(settle);
                goods += settle.get("goods_amount").getAsDouble();
                fees += settle.get("settlement_fee").getAsDouble();
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("goods_amount_total", String.format("%.2f", goods));
        data.addProperty("order_amount_total", String.format("%.2f", fees));
        data.add("list", page(found, params));
        return data;
    }

    /** A truck owner adds a driver (action_type 1) or changes one of theirs (2, owner_driver_id names the driver). */
    private Object saveDriver(Map<String, String> params) {
        JsonObject owner = user(params);
        if (params.getOrDefault("user_name", "").isEmpty() || params.getOrDefault("real_name", "").isEmpty()) {
            throw new Refusal("500", "用户名和姓名不能为空");
        }
        JsonObject driver;
        if ("1".equals(params.get("action_type"))) {
            if (findUser("user_name", params.get("user_name")) != null) {
                throw new Refusal("500", "用户名已存在");
            }
            driver = new JsonObject();
            driver.addProperty("user_id", String.valueOf(200 + state.getAsJsonArray("users").size()));
            driver.addProperty("role", "driver");
            driver.addProperty("driver_tag", "0");
            driver.add("owner_driver_id", owner.get("user_id"));
            state.getAsJsonArray("users").add(driver);
        } else {
            driver = findUser("user_id", String.valueOf(params.get("owner_driver_id")));
            if (driver == null || !driver.get("owner_driver_id").getAsString().equals(owner.get("user_id").getAsString())) {
                throw new Refusal("500", "司机不存在");
            }
        }
        for (String field : Arrays.asList("user_name", "real_name", "mobile_phone", "forbidden", "bank_no", "bank", "card_id",
                "plate_no", "driver_type", "password")) {
            if (!field.equals("password") || !params.getOrDefault(field, "").isEmpty()) {
                driver.addProperty(field, params.get(field));
            }
        }
        return "保存成功";
    }

    /** This month's ranking of drivers by the sum of their rewards; the asking driver's own row is marked. */
    private Object rewardRank(Map<String, String> params) {
        String me = user(params).get("user_id").getAsString();
        String month = LocalDate.now().toString().substring(0, 7);
        List<JsonObject> ranks = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray("users")) {
            JsonObject driver = element.getAsJsonObject();
            JsonArray rewards = new JsonArray();
            rewardsOf(driver.get("user_id").getAsString()).forEach(reward -> {
                if (reward.getAsJsonObject().get("time").getAsString().startsWith(month)) {
                    rewards.add(reward);
                }
            });
            if (rewards.size() > 0) {
                JsonObject rank = new JsonObject();
                rank.add("name", driver.get("real_name"));
                rank.addProperty("avatar", driver.has("icon") ? driver.get("icon").getAsString() : "");
                rank.addProperty("money", String.format("%.2f", sum(rewards)));
                rank.addProperty("is_mine", driver.get("user_id").getAsString().equals(me) ? "1" : "0");
                ranks.add(rank);
            }
        }
        ranks.sort(Comparator.comparingDouble(rank -> -rank.get("money").getAsDouble()));
        JsonArray list = new JsonArray();
        for (int i = 0; i < ranks.size(); i++) {
            ranks.get(i).addProperty("rank", String.valueOf(i + 1));
            list.add(ranks.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("month", month);
        data.add("list", list);
        return data;
    }

    /** The asking driver's rewards and penalties, paged. */
    private Object rewardDetail(Map<String, String> params) {
        List<JsonObject> own = new ArrayList<>();
        rewardsOf(user(params).get("user_id").getAsString()).forEach(reward -> own.add(reward.getAsJsonObject()));
        return page(own, params);
    }

    /** The buttons of an order, by their act; titles as the app shows them. */
    static final Map<String, String> TITLES = new HashMap<>();

    static {
        String[] titles = {"confirm_order", "接单", "reject_order", "拒接", "start_loading", "开始装车", "cancel_start_loading",
                "取消开始装车", "change_shipping_status", "确认发车", "exception", "异常", "payed_scene", "现场收款",
                "have_reached", "已到达", "cancel_have_reached", "取消已到达", "cancel_shipped", "取消发车", "order_feedback",
                "订单反馈", "haul_fee_apply", "搬运费申请", "confirm_received", "确认收货", "send_goods", "确认发货"};
        for (int i = 0; i < titles.length; i += 2) {
            TITLES.put(titles[i], titles[i + 1]);
        }
    }

    public static void setButtons(JsonObject order, String... acts) {
        JsonArray buttons = new JsonArray();
        for (String act : acts) {
            JsonObject button = new JsonObject();
            button.addProperty("act", act);
            button.addProperty("name", act);
            button.addProperty("title", TITLES.get(act));
            button.addProperty("type", "1");
            button.addProperty("option", "");
            buttons.add(button);
        }
        order.add("button", buttons);
    }

    private JsonObject deliveryOrder(Map<String, String> params) {
        return findOrder("delivery_id", String.valueOf(params.getOrDefault("delivery_order_id", params.get("delivery_id"))));
    }

    /** Accepting (2), departing (3) and their undoing move an order between the states of the lists, with its buttons. */
    private Object moveTo(Map<String, String> params, int status) {
        JsonObject order = deliveryOrder(params);
        order.addProperty("status", status);
        order.addProperty("order_status", "1");
        order.addProperty("order_status_title", "已确认");
        order.addProperty("shipping_status", String.valueOf(status));
        order.addProperty("shipping_status_title", status == 2 ? "待送货" : "送货中");
        if (status == 2) {
            setButtons(order, "start_loading", "change_shipping_status", "exception", "payed_scene");
        } else {
            setButtons(order, "have_reached", "cancel_shipped", "order_feedback", "haul_fee_apply", "confirm_received");
        }
        return "提交成功";
    }

    private Object refuse(Map<String, String> params) {
        if (params.getOrDefault("reason", "").trim().isEmpty()) {
            throw new Refusal("500", "拒接原因不能为空");
        }
        JsonObject order = deliveryOrder(params);
        order.addProperty("refuse_reason", params.get("reason"));
        order.addProperty("driver_id", "");
        return "已提交拒接申请";
    }

    /** Arrived / loading and their undoing ("1" on, "2" off) swap the button for its opposite. */
    private Object toggle(Map<String, String> params, String on, String off) {
        JsonObject order = deliveryOrder(params);
        boolean doing = "1".equals(params.get("is_cancel"));
        for (JsonElement element : order.getAsJsonArray("button")) {
            JsonObject button = element.getAsJsonObject();
            if (button.get("act").getAsString().equals(doing ? on : off)) {
                button.addProperty("act", doing ? off : on);
                button.addProperty("name", doing ? off : on);
                button.addProperty("title", TITLES.get(doing ? off : on));
            }
        }
        return "提交成功";
    }

    /** Keeps a request's fields as a record of the order (haul fee applications, exceptions). */
    private Object record(Map<String, String> params, String key, String list, String... fields) {
        JsonObject order = findOrder(key, String.valueOf(params.get(key)));
        JsonObject record = new JsonObject();
        for (String field : fields) {
            record.addProperty(field, params.get(field));
        }
        append(order, list, record);
        return "提交成功";
    }

    /** Adds an item to a record's list; a new list is put in only once it holds the item (tests read the state meanwhile). */
    private static void append(JsonObject owner, String list, JsonElement item) {
        JsonArray items = owner.has(list) ? owner.getAsJsonArray(list) : new JsonArray();
        items.add(item);
        owner.add(list, items);
    }

    /** Money taken on site: the order is paid, and its action entries, with this one, go back. */
    private Object payOnSite(Map<String, String> params) {
        if (params.getOrDefault("fee", "").isEmpty()) {
            throw new Refusal("500", "实收金额不能为空");
        }
        record(params, "order_id", "payments", "fee", "desc");
        JsonObject order = findOrder("order_id", String.valueOf(params.get("order_id")));
        order.addProperty("pay_status", "2");
        order.addProperty("pay_status_title", "已付款");
        JsonObject action = new JsonObject();
        action.addProperty("action_note", "现场收款 " + params.get("fee") + " " + params.getOrDefault("desc", ""));
        action.addProperty("log_time", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        append(order, "action_note", action);
        return order.getAsJsonArray("action_note").deepCopy();
    }

    /** The haulers: those given (haul_man_id, comma separated) and the others. */
    private Object haulMen(Map<String, String> params) {
        List<String> given = Arrays.asList(String.valueOf(params.get("haul_man_id")).split(","));
        JsonArray assigned = new JsonArray();
        JsonArray others = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("haul_men")) {
            (given.contains(element.getAsJsonObject().get("user_id").getAsString()) ? assigned : others).add(element);
        }
        JsonObject data = new JsonObject();
        data.add("fp_list", assigned);
        data.add("nofp_list", others);
        return data;
    }

    private Object haulForOrder(Map<String, String> params) {
        JsonObject order = deliveryOrder(params);
        List<String> chosen = Arrays.asList(String.valueOf(params.get("haul_man_id")).split(","));
        JsonArray hauls = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("haul_men")) {
            if (chosen.contains(element.getAsJsonObject().get("user_id").getAsString())) {
                hauls.add(element.deepCopy());
            }
        }
        order.addProperty("haul_man", String.join(",", chosen));
        order.add("haul_man_list", hauls);
        return hauls;
    }

    /** A truck owner gives an order to one of their drivers (action_type 1) or takes it back (2); the owner's list shows who. */
    private Object allot(Map<String, String> params) {
        JsonObject owner = user(params);
        JsonObject order = findOrder("delivery_id", String.valueOf(params.get("delivery_id")));
        JsonObject driver = "2".equals(params.get("action_type")) ? owner : findUser("user_id", String.valueOf(params.get("owner_driver_id")));
        if (driver == null || driver != owner && !driver.get("owner_driver_id").getAsString().equals(owner.get("user_id").getAsString())) {
            throw new Refusal("500", "司机不存在");
        }
        order.add("allot_driver_id", driver.get("user_id"));
        order.add("owner_driver_name", driver.get("real_name"));
        return "分配成功";
    }

    /** A number that forwards to the consignee (type 1) or the salesperson (2), valid for a minute. */
    private Object virtualMobile(Map<String, String> params) {
        deliveryOrder(params);
        JsonObject number = new JsonObject();
        number.addProperty("virtual_mobile", String.format("170%08d", random.nextInt(100000000)));
        number.addProperty("mobile_expire", 60);
        return number;
    }

    /** Seeded places whose name or address holds the keywords, in the city when one is given; paged. */
    private Object searchPlaces(Map<String, String> params) {
        String keywords = String.valueOf(params.get("keywords"));
        String city = params.getOrDefault("city", "");
        JsonArray found = new JsonArray();
        for (JsonElement element : state.getAsJsonArray("places")) {
            JsonObject place = element.getAsJsonObject();
            if ((place.get("name").getAsString().contains(keywords) || place.get("address").getAsString().contains(keywords))
                    && place.get("cityname").getAsString().contains(city)) {
                found.add(place);
            }
        }
        List<JsonObject> all = new ArrayList<>();
        found.forEach(place -> all.add(place.getAsJsonObject()));
        JsonArray page = page(all, params);
        JsonObject data = new JsonObject();
        data.addProperty("status", "1");
        data.addProperty("info", "OK");
        data.addProperty("count", String.valueOf(found.size()));
        data.add("pois", page);
        return data;
    }

    /** The order's delivery address becomes the chosen place, with its coordinates. */
    private Object updateAddress(Map<String, String> params) {
        JsonObject order = findOrder("order_sn", String.valueOf(params.get("order_sn")));
        order.addProperty("address", params.get("city") + params.get("district") + params.get("address") + params.get("community_name"));
        for (JsonElement element : state.getAsJsonArray("places")) {
            JsonObject place = element.getAsJsonObject();
            if (place.get("name").getAsString().equals(params.get("community_name"))) {
                String[] lngLat = place.get("location").getAsString().split(",");
                order.addProperty("xlocal", lngLat[0]);
                order.addProperty("ylocal", lngLat[1]);
            }
        }
        return "修改成功";
    }

    /** The driver's order of today's deliveries: each order keeps its index, and the lists return them in it. */
    private Object sortToday(Map<String, String> params) {
        for (JsonElement element : new JsonParser().parse(String.valueOf(params.get("local_json"))).getAsJsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            findOrder("delivery_id", entry.get("delivery_id").getAsString()).addProperty("sort", entry.get("index").getAsInt());
        }
        return "排序已保存";
    }

    /** Reads the query string and an urlencoded or multipart body into one map; uploaded files are kept in a folder. */
    static class Forms {
        static Map<String, String> read(HttpExchange exchange, Path uploads) throws IOException {
            Map<String, String> params = new HashMap<>();
            urlencoded(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                multipart(body, "--" + type.substring(type.indexOf("boundary=") + 9), params, uploads);
            } else {
                urlencoded(new String(body, StandardCharsets.UTF_8), params);
            }
            return params;
        }

        static void urlencoded(String text, Map<String, String> params) throws IOException {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        static void multipart(byte[] body, String boundary, Map<String, String> params, Path uploads) throws IOException {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String headers = part.substring(0, split);
                byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                String name = attribute(headers, "name");
                String fileName = attribute(headers, "filename");
                if (name == null) {
                    continue;
                }
                if (fileName != null) {
                    Path file = Files.createTempFile(uploads, "upload", "-" + Paths.get(fileName).getFileName());
                    Files.write(file, content);
                    params.put(name, file.toString());
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
        }

        private static String attribute(String headers, String name) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
