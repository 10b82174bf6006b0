// Part of the stand-in for the app's server: the products and their prices, which move on a
// one-second timer, with the price history that charts and order settlement read.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class Market {

    static final long TICK_MS = 1000;
    /** How far back the history reaches. */
    static final long HISTORY_MS = 3 * 3600 * 1000L;

    static class Tick {
        final long time;
        final BigDecimal price;

        Tick(long time, BigDecimal price) {
            this.time = time;
            this.price = price;
        }
    }

    static class Product {
        final String productId, symbol, name, type;
        final int accuracy;
        final double volatility;
        /** Paid on a win, as a share of the amount. */
        final String profit;
        final List<Tick> ticks = new ArrayList<>();
        BigDecimal pinned;

        Product(String productId, String symbol, String name, String type, int accuracy, double volatility, String profit) {
            this.productId = productId;
            this.symbol = symbol;
            this.name = name;
            this.type = type;
            this.accuracy = accuracy;
            this.volatility = volatility;
            this.profit = profit;
        }

        BigDecimal last() {
            return ticks.get(ticks.size() - 1).price;
        }
    }

    /** The expiry choices every product offers: unit, "s" or "m", and the chart's limit type. */
    static final Object[][] TRADE_TIMES = {{30, "s", 1}, {1, "m", 2}, {3, "m", 3}, {5, "m", 4}};

    final Map<String, Product> products = new LinkedHashMap<>();
    private final Random random = new Random();
    private long offset;
    private ScheduledExecutorService timer;

    Market() {
        add(new Product("1", "EURUSD", "EUR/USD", "Currencies", 5, 0.00008, "0.85"), "1.08500");
        add(new Product("2", "BTCUSDT", "BTC/USDT", "Crypto", 2, 0.0004, "0.82"), "43000.00");
        add(new Product("3", "XAUUSD", "Gold", "Commodities", 2, 0.0001, "0.80"), "2030.00");
        add(new Product("4", "GBPJPY", "GBP/JPY", "Currencies", 3, 0.0001, "0.85"), "187.500");
    }

    private void add(Product p, String start) {
        long now = now();
        BigDecimal price = new BigDecimal(start);
        // the history before start is a walk back from the opening price
        List<Tick> back = new ArrayList<>();
        for (long t = now; t > now - HISTORY_MS; t -= TICK_MS) {
            back.add(0, new Tick(t, price));
            price = walk(p, price);
        }
        p.ticks.addAll(back);
        products.put(p.symbol, p);
    }

    long now() {
        return System.currentTimeMillis() + offset;
    }

    void start(Store store, Sockets sockets) {
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "backend-market");
            t.setDaemon(true);
            return t;
        });
        timer.scheduleAtFixedRate(() -> {
            try {
                step(store, sockets);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, TICK_MS, TICK_MS, TimeUnit.MILLISECONDS);
    }

    void stop() {
        if (timer != null) timer.shutdownNow();
    }

    /** One tick: every product gets a price, the sockets push it, due orders settle. */
    void step(Store store, Sockets sockets) {
        long now = now();
        List<Product> moved = new ArrayList<>();
        synchronized (this) {
            for (Product p : products.values()) {
                BigDecimal next = p.pinned != null ? p.pinned : walk(p, p.last());
                p.ticks.add(new Tick(now, next));
                while (p.ticks.size() > 2 && p.ticks.get(0).time < now - HISTORY_MS) p.ticks.remove(0);
                moved.add(p);
            }
        }
        if (sockets != null) {
            for (Product p : moved) sockets.pushQuotation(p, now, priceAt(p, now));
        }
        store.settleDue(now);
    }

    void advance(long millis, Store store, Sockets sockets) {
        synchronized (this) {
            offset += millis;
        }
        step(store, sockets);
    }

    synchronized void pin(String symbol, BigDecimal price) {
        Product p = products.get(symbol);
        if (p == null) return;
        p.pinned = price == null ? null : price.setScale(p.accuracy, RoundingMode.HALF_UP);
    }

    private BigDecimal walk(Product p, BigDecimal price) {
        double next = price.doubleValue() * (1 + random.nextGaussian() * p.volatility);
        return BigDecimal.valueOf(next).setScale(p.accuracy, RoundingMode.HALF_UP);
    }

    Product byId(String productId) {
        for (Product p : products.values()) {
            if (p.productId.equals(productId) || p.symbol.equals(productId)) return p;
        }
        return null;
    }

    synchronized BigDecimal price(Product p) {
        return p.last();
    }

    /** The price in force at the given time: the last tick at or before it. */
    synchronized BigDecimal priceAt(Product p, long time) {
        int lo = 0, hi = p.ticks.size() - 1;
        if (p.ticks.get(0).time > time) return p.ticks.get(0).price;
        while (lo < hi) {
            int mid = (lo + hi + 1) >>> 1;
            if (p.ticks.get(mid).time <= time) lo = mid; else hi = mid - 1;
        }
        return p.ticks.get(lo).price;
    }

    /** Ticks in [from, to], thinned to at most max points spread evenly. */
    synchronized List<Tick> ticks(Product p, long from, long to, int max) {
        List<Tick> in = new ArrayList<>();
        for (Tick t : p.ticks) {
            if (t.time >= from && t.time <= to) in.add(t);
        }
        if (in.size() <= max) return in;
        List<Tick> out = new ArrayList<>();
        double step = in.size() / (double) max;
        for (int i = 0; i < max; i++) out.add(in.get((int) (i * step)));
        out.set(out.size() - 1, in.get(in.size() - 1));
        return out;
    }

    /** The change since the oldest kept tick, as a rate such as "0.0123". */
    synchronized String changeRate(Product p) {
        BigDecimal first = p.ticks.get(0).price;
        return p.last().subtract(first).divide(first, 4, RoundingMode.HALF_UP).toPlainString();
    }
}
