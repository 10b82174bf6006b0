// Part of the stand-in for the app's server: products, placing up/down orders on the real or the
// demo balance, open and settled orders, result lines, and the trade screen's amount lists.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Store.Account;
import backend.Store.Order;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.BackendServer.obj;

final class TradeRoutes {

    private TradeRoutes() {
    }

    /**
     * A LaliTradesBean: times in ms except closeTime (seconds); interval is the seconds left; result 0
     * while open; isActual 0 for a real-balance order and 1 for a demo one, as the trade screen reads it.
     */
    static Map<String, Object> bean(Order o, long now) {
        SimpleDateFormat day = new SimpleDateFormat("MM-dd", Locale.US), time = new SimpleDateFormat("HH:mm:ss", Locale.US);
        Map<String, Object> m = obj("id", o.id, "positionId", o.id, "code", o.product.symbol, "symbol", o.product.symbol,
                "productId", o.product.productId, "name", o.product.name, "typeCode", o.product.type,
                "productType", o.product.type, "productModel", "classic", "buySell", o.buySell,
                "amount", o.amount.doubleValue(), "openPrice", o.openPrice.toPlainString(), "openCost", o.amount.doubleValue(),
                "grossProfit", o.profit, "timeUnit", o.timeUnit, "timeUnitType", o.timeUnitType,
                "totalTime", (int) ((o.endTime - o.openTime) / 1000), "timeToal", (o.endTime - o.openTime) / 1000,
                "orderTimestamp", o.openTime, "openPositionTimestamp", o.openTime, "openPositionTime", o.openTime,
                "positionTime", o.openTime, "doPositionTime", o.openTime, "settleTimestamp", o.endTime, "endTime", o.endTime,
                "strOpenDate", day.format(new Date(o.openTime)), "strOpenTime", time.format(new Date(o.openTime)),
                "isOrderDown", true, "isRunning", !o.settled, "isComplete", o.settled, "isOpen", !o.settled,
                "isActual", o.demo ? 1 : 0, "currencyType", o.currency, "result", o.settled ? o.result : 0,
                "interval", o.settled ? 0 : (int) Math.max(0, (o.endTime - now) / 1000));
        if (o.settled) {
            m.putAll(obj("closePrice", o.closePrice.toPlainString(), "finalPrice", o.closePrice.toPlainString(),
                    "resultAmount", o.payout.toPlainString(), "closeTime", o.closeTime / 1000,
                    "closePositionTime", o.endTime, "closePositionTimestamp", o.endTime,
                    "strCloseDate", day.format(new Date(o.endTime)), "strCloseTime", time.format(new Date(o.endTime))));
        }
        return m;
    }

    static Map<String, Object> product(Market market, Market.Product p, Account a) {
        Store.Country c = a == null ? Store.country(null) : a.country();
        List<Object> times = new ArrayList<>();
        for (Object[] t : Market.TRADE_TIMES) {
            times.add(obj("timeUnit", t[0], "timeUnitType", t[1], "limitType", t[2]));
        }
        return obj("productId", p.productId, "symbol", p.symbol, "code", p.symbol, "name", p.name, "showName", p.name,
                "showSymbol", p.name, "productType", p.type, "productModel", "classic", "exchangeName", "Lali",
                "platformName", "Lali", "profit", p.profit, "settleType", "1", "isLimited", "0", "closed", "0",
                "oneClick", "1", "accuracy", p.accuracy, "currentPrice", market.price(p).toPlainString(),
                "changeRate", market.changeRate(p), "rank", Double.parseDouble(p.productId),
                "min", c.scale(10, false).toPlainString(), "max", c.scale(50000, false).toPlainString(),
                "demoMin", c.scale(10, true).toPlainString(), "demoMax", c.scale(50000, true).toPlainString(),
                "amount", c.scale(100, false).toPlainString(), "demoAmount", c.scale(100, true).toPlainString(),
                "maxNumber", "20", "differential", c.scale(10, false).toPlainString(), "tradeTimeRespList", times, "isClosed", false,
                "isLimitPeriod", false);
    }

    private static List<Object> beans(List<Order> orders, long now) {
        List<Object> out = new ArrayList<>();
        for (Order o : orders) out.add(bean(o, now));
        return out;
    }

    private static Account optionalUser(Req r) {
        return r.store.byToken(r.s("userId"), r.s("token"));
    }

    static void register(BackendServer server) {
        Store store = server.store;
        Market market = server.market;

        server.on("ou/product/list", r -> {
            Account a = optionalUser(r);
            Map<String, List<Object>> byType = new java.util.LinkedHashMap<>();
            List<Object> all = new ArrayList<>();
            // the app lists every product under "Popular" first, then by type
            byType.put("Popular", all);
            for (Market.Product p : market.products.values()) {
                Map<String, Object> bean = product(market, p, a);
                byType.computeIfAbsent(p.type, k -> new ArrayList<>()).add(bean);
                all.add(bean);
            }
            List<Object> types = new ArrayList<>();
            byType.forEach((type, list) -> {
                List<String> ids = new ArrayList<>();
                list.forEach(b -> ids.add((String) ((Map<?, ?>) b).get("productId")));
                types.add(obj("productType", type, "productIds", ids, "productList", list));
            });
            return obj("productData", types, "productInfoAll", all);
        });
        server.on("ou/product/detail", r -> {
            String id = r.s("productId");
            Market.Product p = id == null || id.isEmpty() ? market.products.values().iterator().next() : market.byId(id);
            if (p == null) throw new Fail("10302", "Product not found");
            return product(market, p, optionalUser(r));
        });
        server.on("ou/product/host", r -> obj("url", System.getProperty("lali.socket.url",
                "ws://127.0.0.1:" + server.getWsPort() + "/socket")));

        for (boolean demo : new boolean[]{false, true}) {
            String prefix = demo ? "ou/simulation/" : "ou/order/";
            server.on(prefix + "placeOrder/auth", r -> bean(store.place(r.user(), demo, r.s("productId"),
                    (int) r.l("buySell", 0), r.s("amount", ""), (int) r.l("timeUnit", 0), r.s("timeUnitType")),
                    market.now()));
            server.on(prefix + "tradingCount", r -> beans(store.ordersOf(r.user(), demo, false), market.now()));
            server.on(prefix + "history", r -> {
                // running orders first (the list counts them down), then the settled ones
                List<Order> orders = store.ordersOf(r.user(), demo, false);
                orders.addAll(store.ordersOf(r.user(), demo, true));
                int size = (int) r.l("pageSize", 20), page = (int) Math.max(1, r.l("pageNum", 1));
                int from = Math.min(orders.size(), (page - 1) * size);
                List<Object> out = new ArrayList<>();
                for (Order o : orders.subList(from, Math.min(orders.size(), from + size))) {
                    Map<String, Object> b = bean(o, market.now());
                    // a running order's row shows the latest price as its close price
                    b.putIfAbsent("closePrice", market.price(o.product).toPlainString());
                    out.add(b);
                }
                return out;
            });
            server.on(prefix + "resultLines", r -> {
                Order o = store.order(r.user(), r.l("positionId", -1));
                if (o == null) throw new Fail("10307", "Order not found");
                List<Object> points = new ArrayList<>();
                long to = o.settled ? o.endTime + 5000 : market.now();
                // newest first, as the app reverses the list before it plots it
                for (Market.Tick t : market.ticks(o.product, o.openTime - 30000, to, 300)) {
                    points.add(0, obj("symbol", o.product.symbol, "productId", o.product.productId, "ct", t.time,
                            "cp", t.price.toPlainString()));
                }
                return obj("positionId", o.id, "symbol", o.product.symbol, "interval", 1, "quotationList", points,
                        "isResult", o.settled);
            });
        }

        server.on("ou/order/productProportion", r -> {
            BigDecimal up = BigDecimal.ZERO, down = BigDecimal.ZERO;
            synchronized (store) {
                for (Order o : store.orders) {
                    if (o.settled || !o.product.productId.equals(r.s("productId"))) continue;
                    if (o.buySell == 1) up = up.add(o.amount); else down = down.add(o.amount);
                }
            }
            BigDecimal total = up.add(down);
            float call = total.signum() == 0 ? 0.5f : up.divide(total, 4, java.math.RoundingMode.HALF_UP).floatValue();
            return obj("callProportion", call, "putProportion", 1 - call);
        });
        server.on("ou/order/amountList", r -> {
            Account a = optionalUser(r);
            Store.Country c = a == null ? Store.country(null) : a.country();
            boolean demo = !"1".equals(r.s("tradeType"));
            List<Object> out = new ArrayList<>();
            for (long v : new long[]{100, 200, 500, 1000, 2000, 5000}) {
                out.add(obj("amount", c.scale(v, demo).toPlainString(), "defaultChoose", v == 100 ? "1" : "0"));
            }
            return out;
        });
        server.on("ou/order/diffAmountList", r -> {
            Account a = optionalUser(r);
            Store.Country c = a == null ? Store.country(null) : a.country();
            List<Object> out = new ArrayList<>();
            long[][] steps = {{0, 100, 10}, {100, 1000, 50}, {1000, 10000, 500}, {10000, 50000, 1000}};
            for (long[] s : steps) {
                out.add(obj("beginAmount", c.scale(s[0], false).doubleValue(), "endAmount", c.scale(s[1], false).doubleValue(),
                        "differential", c.scale(s[2], false).doubleValue()));
            }
            return out;
        });
    }
}
