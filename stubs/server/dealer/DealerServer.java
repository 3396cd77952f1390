/*
 * Stand-in for the dealer's back-end server, which can't be had here (and for its SMS gateway:
 * sendcode prints the code it makes, and a test reads it with code(phone)). It keeps dealers and
 * their orders in memory, takes POSTed form parameters on the paths that Constants builds from
 * MainUrl (http://host:port/app) and answers JSON: code "126000" on success, another code with a
 * "message" on failure.
 * Alone, with one dealer and a few orders: java stubs/server/dealer/DealerServer.java [port]
 */
package dealer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class DealerServer {
    static final String OK = "126000";
    static final int PAGE_SIZE = 10;

    static class Dealer {
        String username, password, phone, realName, refrenceId;
    }

    static class Order {
        Dealer dealer;
        String refrenceId, title;
        long createTime;
        int status, number;
        double price;
    }

    /** A JSON text, written as it is inside another one. */
    record Json(String text) {
        @Override
        public String toString() {
            return text;
        }
    }

    private final List<Dealer> dealers = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();   // phone -> code sent
    private final Map<String, Dealer> tokens = new HashMap<>();  // accessToken tokenBaseNo -> dealer
    private final Random random = new Random();

    public int start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void clear() {
        dealers.clear();
        orders.clear();
        codes.clear();
        tokens.clear();
    }

    public synchronized void addDealer(String username, String password, String phone, String realName) {
        Dealer dealer = new Dealer();
        dealer.username = username;
        dealer.password = password;
        dealer.phone = phone;
        dealer.realName = realName;
        dealer.refrenceId = "D" + (dealers.size() + 1);
        dealers.add(dealer);
    }

    public synchronized void addOrder(String username, String title, int status, long createTime, double price, int number) {
        Order order = new Order();
        order.dealer = find(d -> d.username.equals(username));
        order.refrenceId = "O" + (orders.size() + 1);
        order.title = title;
        order.status = status;
        order.createTime = createTime;
        order.price = price;
        order.number = number;
        orders.add(order);
    }

    /** The last SMS code sent to the phone, or null. */
    public synchronized String code(String phone) {
        return codes.get(phone);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        Json reply;
        synchronized (this) {
            reply = answer(exchange.getRequestURI().getPath().substring("/app/".length()), params);
        }
        byte[] body = reply == null ? new byte[0] : reply.text().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private Json answer(String path, Map<String, String> p) {
        Dealer dealer = find(d -> d.phone.equals(p.get("userphone")));
        boolean codeRight = dealer != null && p.get("mobileCode") != null && p.get("mobileCode").equals(codes.get(dealer.phone));
        switch (path) {
            case "app/common/loginCheck":
                dealer = find(d -> d.username.equals(p.get("username")) && d.password.equals(p.get("password")));
                return dealer == null ? fail("用户名或密码错误") : user(dealer);
            case "app/common/fastLogin":
                return codeRight ? user(dealer) : fail("验证码错误");
            case "app/common/sendcode":
                if (dealer == null) return fail("手机号未注册");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(dealer.phone, code);
                System.out.println("SMS to " + dealer.phone + ": " + code);
                return obj("code", OK);
            case "token/getToken":
                dealer = find(d -> d.refrenceId.equals(p.get("userKey")));
                if (dealer == null) return fail("用户不存在");
                String accessToken = UUID.randomUUID().toString(), tokenBaseNo = String.valueOf(tokens.size() + 1);
                tokens.put(accessToken + " " + tokenBaseNo, dealer);
                return obj("code", OK, "object", obj("accessToken", accessToken, "tokenBaseNo", tokenBaseNo));
            case "app/common/resetpwd":
                if (!codeRight) return fail("验证码错误");
                return setPassword(dealer, p.get("password"));
            case "user/app/changepwd":
                dealer = tokens.get(p.get("accessToken") + " " + p.get("tokenBaseNo"));
                if (dealer == null) return fail("请重新登录");
                if (!dealer.password.equals(p.get("oldpwd"))) return fail("原密码错误");
                return setPassword(dealer, p.get("newpwd"));
            case "order/details/pageDealerList":
                return orders(tokens.get(p.get("accessToken") + " " + p.get("tokenBaseNo")), p);
            default:
                return null;
        }
    }

    private Json orders(Dealer dealer, Map<String, String> p) {
        if (dealer == null) return fail("请重新登录");
        int status = Integer.parseInt(p.get("status"));
        List<Order> list = orders.stream().filter(o -> o.dealer == dealer && (status == -1 || o.status == status))
                .sorted(Comparator.comparingLong((Order o) -> o.createTime).reversed()).collect(Collectors.toList());
        int lastPage = Math.max(1, (list.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int page = Math.min(Integer.parseInt(p.get("currentPage")), lastPage);
        StringJoiner rows = new StringJoiner(",", "[", "]");
        for (Order o : list.subList(Math.min((page - 1) * PAGE_SIZE, list.size()), Math.min(page * PAGE_SIZE, list.size()))) {
            rows.add(obj("refrenceId", o.refrenceId, "productTitle", o.title, "createTime", o.createTime, "status", o.status,
                    "productPrice", String.format("%.2f", o.price), "productImage", "", "number", o.number,
                    "productPay", String.format("%.2f", o.price * o.number)).text());
        }
        return obj("code", OK, "currentPage", page, "rows", new Json(rows.toString()));
    }

    private Json setPassword(Dealer dealer, String password) {
        if (password == null || password.isEmpty()) return fail("新密码不能为空");
        dealer.password = password;
        return obj("code", OK);
    }

    private Dealer find(Predicate<Dealer> test) {
        return dealers.stream().filter(test).findFirst().orElse(null);
    }

    private static Json user(Dealer dealer) {
        return obj("code", OK, "object", obj("refrenceId", dealer.refrenceId, "realName", dealer.realName));
    }

    private static Json fail(String message) {
        return obj("code", "126001", "message", message);
    }

    private static Json obj(Object... keysAndValues) {
        StringJoiner json = new StringJoiner(",", "{", "}");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            json.add(quote(keysAndValues[i]) + ":" + (value instanceof String ? quote(value) : value));
        }
        return new Json(json.toString());
    }

    private static String quote(Object text) {
        return "\"" + text.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void main(String[] args) throws IOException {
        DealerServer server = new DealerServer();
        server.addDealer("dealer", "123456", "13800000000", "张三");
        String[] titles = {"机油滤清器", "刹车片", "火花塞", "雨刮器", "轮胎"};
        int[] statuses = {1, 2, 3, 9, 9};
        for (int i = 0; i < titles.length; i++) {
            server.addOrder("dealer", titles[i], statuses[i], System.currentTimeMillis() - i * 3600000L, 50 + i * 20, i + 1);
        }
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Dealer server on http://127.0.0.1:" + port + "/app (pass it as -Dcarshop.mainUrl); "
                + "sign in as dealer / 123456, or by SMS code to 13800000000 (the code is printed here)");
    }
}
