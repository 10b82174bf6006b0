// Part of the stand-in for the app's server: what the welcome screen reads (IP risk, version check,
// maintenance, event config), news and each item's page, notifications, the analytics and view-tree uploads (the
// analytics service's stand-in keeps them), and the payment page the deposit web view opens, with its callback.
package backend;

import backend.BackendServer.Req;
import backend.Store.Account;
import backend.Store.Notice;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.obj;

final class InfoRoutes {

    /**
     * News items: id, product symbol, title, text, sentiment as the app reads it ("1" call, "2" no
     * direction, which hides the product strip, any other put), minutes since publication.
     */
    static final String[][] NEWS = {
            {"1", "EURUSD", "Euro steadies ahead of rate decision", "The euro held its ground as traders wait for the central bank.", "1", "5"},
            {"2", "BTCUSDT", "Bitcoin climbs on strong inflows", "Fund inflows lifted bitcoin for a third day.", "1", "25"},
            {"3", "XAUUSD", "Gold slips as yields rise", "Higher bond yields weighed on gold prices.", "0", "50"},
            {"4", "GBPJPY", "Pound firm against the yen", "Sterling gained after upbeat data.", "1", "180"}};

    /** The event switches the app asks for, all on. */
    static final String[] CONFIG_ON = {"TDAnalytics", "buriedUpload_2"};

    private InfoRoutes() {
    }

    private static Account optionalUser(Req r) {
        return r.store.byToken(r.s("userId"), r.s("token"));
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.on("ou/user/checkIp", r -> obj("flag", store.blockedIps.contains(r.ip) ? "1" : "0", "country", "INDIA"));
        server.on("ou/version/check", r -> obj("version", store.latestVersion, "force", "0", "source", "google",
                "versionTitle", "New version " + store.latestVersion, "versionContent", "Fixes and improvements.",
                "downloadUrl", "market://details?id=com.soldevan.trading"));
        server.on("ou/system/maintainInfo", r -> {
            if (!store.maintenance) return null;
            long now = System.currentTimeMillis() / 1000;
            return obj("title", "Maintenance", "msg", store.maintenanceTip, "showTime", String.valueOf(now),
                    "start", String.valueOf(now - 60), "end", String.valueOf(now + 3600));
        });
        server.on("ou/event/config/list", r -> {
            List<Object> out = new ArrayList<>();
            for (String key : CONFIG_ON) out.add(obj("configKey", key, "configValue", "1"));
            return obj("sysConfigList", out);
        });

        server.on("ou/news/list", r -> {
            Account a = optionalUser(r);
            List<Object> out = new ArrayList<>();
            String base = server.httpUrl();
            for (String[] n : NEWS) {
                Market.Product p = server.market.products.get(n[1]);
                int likes = 0;
                synchronized (store) {
                    for (Account x : store.accounts.values()) likes += x.newsLikes.getOrDefault(n[0], false) ? 1 : 0;
                }
                boolean mine = a != null && a.newsLikes.getOrDefault(n[0], false);
                out.add(obj("newsId", n[0], "productId", p.productId, "productName", p.name, "productModel", "classic",
                        "newsTitle", n[2], "newsTitleOrigin", n[2], "newsText", n[3], "newsTextOrigin", n[3],
                        "sentiment", n[4], "tagOne", p.type, "tagOneOrigin", p.type, "sourceName", "Lali News",
                        // publication time in epoch milliseconds; the app writes the age shown ("5 minutes ago")
                        "newsDate", String.valueOf(System.currentTimeMillis() - Long.parseLong(n[5]) * 60000),
                        "newsUrl", base + "news/page?newsId=" + n[0],
                        "price", server.market.price(p).toPlainString(), "likesCount", String.valueOf(likes),
                        "likesShowCount", String.valueOf(likes), "userLikes", mine ? "1" : "0",
                        "readsCount", "0", "readsShowCount", "0"));
            }
            int size = (int) r.l("pageSize", 20), page = (int) Math.max(1, r.l("pageNum", 1));
            int from = Math.min(out.size(), (page - 1) * size);
            return out.subList(from, Math.min(out.size(), from + size));
        });
        // a news item's own page, which the list opens in the browser
        server.on("news/page", r -> {
            for (String[] n : NEWS) {
                if (n[0].equals(r.s("newsId"))) {
                    return new BackendServer.Raw("<html><body><h3>" + n[2] + "</h3><p>" + n[3] + "</p></body></html>", "text/html");
                }
            }
            return new BackendServer.Raw("<html><body><p>Unknown news</p></body></html>", "text/html");
        });
        server.on("ou/news/like", r -> {
            Account a = r.user();
            synchronized (store) {
                a.newsLikes.put(r.s("newsId", ""), "1".equals(r.s("likes")));
            }
            return null;
        });
        server.on("ou/news/productPrice", r -> {
            List<Object> out = new ArrayList<>();
            for (String id : r.s("productIds", "").split(",")) {
                Market.Product p = server.market.byId(id.trim());
                if (p != null) out.add(obj("productId", p.productId, "price", server.market.price(p).toPlainString()));
            }
            return out;
        });
        // the main screen's notices: 1 the safety dialog, 2 the deposit-risk dialog, 4 the notification choice
        // (its buttonText stands beside the switch); interval is the days between two showings
        server.on("ou/news/safeInfo/list", r -> obj("Tips", List.of(obj("type", 1, "title", "Keep your account safe",
                "subtitle", "Security", "content", "We never ask for your password. Deposit only through the app.",
                "buttonText", "OK", "interval", "24"),
                obj("type", 2, "title", "Deposit safely", "subtitle", "Pay only to the account the app shows",
                        "content", "Our staff never ask you to send money to a personal account or to share a payment code.",
                        "buttonText", "I understand", "interval", "1"),
                obj("type", 4, "title", "Turn on notifications", "subtitle", "Know at once when your money moves",
                        "content", "We tell you when a deposit is credited, a withdrawal is paid out or an order settles.",
                        "buttonText", "Push notifications", "interval", "1"))));

        server.on("ou/notice/list", r -> {
            List<Object> out = new ArrayList<>();
            for (Notice n : store.noticesOf(r.user())) {
                out.add(obj("id", n.id, "title", n.title, "content", n.content, "createTime", n.time, "updateTime", n.time,
                        "sendStatus", n.userId == 0 ? 1 : n.read, "deleteflag", 0, "templateId", 1));
            }
            int size = (int) r.l("pageSize", 20), page = (int) Math.max(1, r.l("pageNum", 1));
            int from = Math.min(out.size(), (page - 1) * size);
            return out.subList(from, Math.min(out.size(), from + size));
        });
        server.on("ou/notice/updateStatus", r -> {
            Account a = r.user();
            synchronized (store) {
                for (Notice n : store.notices) {
                    if (n.userId == a.id) n.read = 1;
                }
            }
            return null;
        });
        // the push choice belongs to the device: the app sends its gaid, not the user's token
        server.on("ou/notice/queryStatus", r -> {
            synchronized (store) {
                return obj("status", store.pushStatus.getOrDefault(r.s("gaid", ""), "02"));
            }
        });
        server.on("ou/notice/updatePermission", r -> {
            synchronized (store) {
                store.pushStatus.put(r.s("gaid", ""), "01".equals(r.s("status")) ? "01" : "02");
            }
            return null;
        });

        // analytics stand-in: events and tree snapshots are taken in and kept
        server.on("ou/buried/upload", r -> keep(store, store.analyticsEvents, r.s("buriedInfo", r.body.toString())));
        server.on("ou/buried/uploadList", r -> {
            if (r.body.has("buriedInfos")) {
                for (com.google.gson.JsonElement e : r.body.getAsJsonArray("buriedInfos")) keep(store, store.analyticsEvents, e.getAsString());
            }
            return null;
        });
        server.on("ou/tree/checkCacheId", r -> null);
        server.on("ou/tree/upload", r -> keep(store, store.treeUploads, r.body.toString()));
        server.on("ou/tree/uploadList", r -> keep(store, store.treeUploads, r.body.toString()));

        server.on("pay/page", r -> {
            Store.Fund f = store.fund(r.s("orderNo", ""));
            // the checkout stand-in posts a refused payment here (its failure address)
            if (f != null && f.orderNo.equals(r.s("txnid")) && "failure".equals(r.s("status"))) store.failDeposit(f.orderNo);
            String text = f == null ? "Unknown order" : "Order " + f.orderNo + ": " + f.amount.toPlainString() + " "
                    + f.currency + " - " + FundRoutes.statusText(f);
            // the page hands the flow back by opening the order's callback address, which the web screen watches for
            return new BackendServer.Raw("<html><body><h3>Lali payment</h3><p>" + text + "</p><a id=\"back\" href=\"/pay/return?orderNo="
                    + r.s("orderNo", "") + "\">Back to the app</a></body></html>", "text/html");
        });
        server.on("pay/return", r -> new BackendServer.Raw("<html><body><p>Returning to the app</p></body></html>", "text/html"));
    }

    private static Object keep(Store store, List<String> received, String text) {
        synchronized (store) {
            received.add(text);
        }
        return null;
    }
}
