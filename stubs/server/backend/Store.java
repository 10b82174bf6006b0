// Part of the stand-in for the app's server: its state, in memory, and the rules on it (accounts,
// balances, orders and their settlement, deposits, withdrawals, notifications, reset codes).
package backend;

import backend.BackendServer.Fail;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Store {

    /** Told of results that the price socket pushes to the app. */
    interface Listener {
        void settled(Order order);

        void fundChanged(Fund fund);
    }

    /** A country the app knows: its currency name, and its rates against India's amounts (CountryTool). */
    static class Country {
        final String name, code, currency, language;
        final BigDecimal rate, demoRate;

        Country(String name, String code, String currency, String language, String rate, String demoRate) {
            this.name = name;
            this.code = code;
            this.currency = currency;
            this.language = language;
            this.rate = new BigDecimal(rate);
            this.demoRate = new BigDecimal(demoRate);
        }

        BigDecimal scale(long amount, boolean demo) {
            return BigDecimal.valueOf(amount).multiply(demo ? demoRate : rate).stripTrailingZeros();
        }
    }

    static final Map<String, Country> COUNTRIES = new LinkedHashMap<>();

    static {
        for (Country c : new Country[]{
                new Country("INDIA", "IN", "rupee", "en", "1", "1"),
                new Country("INDONESIA", "ID", "rupiah", "in", "400", "200"),
                new Country("BRAZIL", "BR", "brl", "pt", "0.5", "0.5"),
                new Country("PAKISTAN", "PK", "pkr", "ur", "3", "3"),
                new Country("BANGLADESH", "BD", "bdt", "bn", "1", "1")}) {
            COUNTRIES.put(c.name, c);
        }
    }

    static Country country(String name) {
        Country c = name == null ? null : COUNTRIES.get(name.toUpperCase());
        return c != null ? c : COUNTRIES.get("INDIA");
    }

    /** VIP levels LV0 to LV5: the total deposited (in India's amounts) from which each level starts. */
    static final long[] VIP_FROM = {0, 1000, 5000, 20000, 50000, 100000};

    static class Account {
        final long id;
        final boolean simulate;
        String email, passwordHash, salt, token, deviceId, name, source = "email";
        String country = "INDIA", language = "en";
        long registTime;
        BigDecimal real = BigDecimal.ZERO, demo, bonus = BigDecimal.ZERO, totalDeposit = BigDecimal.ZERO;
        /** 0 none, 1 name and mobile given, 2 PAN card given too. */
        int kycLevel;
        String kycName, kycMobile, panCard, contactEmail;
        /** "0" active, "1" deletion requested. */
        String deleteStatus = "0";
        long deleteApplyTime;
        /** The saved collection accounts by their type ("01" bank, "02" wallet, "03" PIX), and the one last paid to. */
        final Map<String, Map<String, String>> accounts = new HashMap<>();
        Map<String, String> collection = new HashMap<>();
        final Map<String, Boolean> newsLikes = new HashMap<>();

        Account(long id, boolean simulate) {
            this.id = id;
            this.simulate = simulate;
        }

        String userId() {
            return String.valueOf(id);
        }

        Country country() {
            return Store.country(country);
        }

        int vipLevel() {
            BigDecimal inIndia = totalDeposit.divide(country().rate, 2, RoundingMode.HALF_UP);
            int level = 0;
            for (int i = 0; i < VIP_FROM.length; i++) {
                if (inIndia.compareTo(BigDecimal.valueOf(VIP_FROM[i])) >= 0) level = i;
            }
            return level;
        }
    }

    static class Order {
        long id;
        Account owner;
        boolean demo;
        Market.Product product;
        int buySell, timeUnit;
        String timeUnitType, profit, currency;
        BigDecimal amount, openPrice, closePrice, payout;
        long openTime, endTime, closeTime;
        boolean settled;
        /** 1 won, -1 otherwise (the app reads 0 as still open); at the same price the amount comes back. */
        int result;
    }

    static class Fund {
        String orderNo, channel, payType, currency;
        Account owner;
        boolean deposit;
        BigDecimal amount, fee = BigDecimal.ZERO;
        /** "00" in process, "01" done, "02" failed, "03" cancelled. */
        String status = "00";
        long applyTime, confirmTime;
        final Map<String, String> details = new HashMap<>();
    }

    static class Notice {
        String id, title, content;
        long userId, time;
        int read;
    }

    private static class ResetCode {
        String code;
        long expires;
    }

    final Market market;
    Listener listener;
    private final SecureRandom random = new SecureRandom();
    private long nextId = 100000;
    final Map<Long, Account> accounts = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Fund> funds = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    /** Each device's push choice by its advertising id (gaid): "01" on, "02" off. */
    final Map<String, String> pushStatus = new HashMap<>();
    private final Map<String, ResetCode> resetCodes = new HashMap<>();
    private final Map<String, String> mailedCodes = new HashMap<>();
    /** What the analytics stand-in took in: each event's JSON text, and each view-tree upload's body. */
    final List<String> treeUploads = new ArrayList<>(), analyticsEvents = new ArrayList<>();
    boolean maintenance;
    /** The newest app version; above the app's own (1.7.5) the update dialog shows. */
    String latestVersion = "1.7.5";
    /** Client addresses refused by the IP risk check. */
    final java.util.Set<String> blockedIps = new java.util.HashSet<>();
    String maintenanceTip = "";

    Store(Market market) {
        this.market = market;
        Notice welcome = new Notice();
        welcome.id = "1";
        welcome.title = "Welcome";
        welcome.content = "Trade on live prices with your demo account, then deposit to trade for real.";
        welcome.time = System.currentTimeMillis();
        notices.add(welcome);
    }

    // ---- accounts ----

    synchronized Account byToken(String userId, String token) {
        try {
            Account a = accounts.get(Long.parseLong(userId));
            return a != null && a.token != null && a.token.equals(token) ? a : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    synchronized Account byEmail(String email) {
        for (Account a : accounts.values()) {
            if (!a.simulate && a.email != null && a.email.equalsIgnoreCase(email)) return a;
        }
        return null;
    }

    synchronized Account byId(String userId) {
        try {
            return accounts.get(Long.parseLong(userId));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Account create(boolean simulate, String country, String language) {
        Account a = new Account(nextId++, simulate);
        a.registTime = System.currentTimeMillis();
        if (country != null && COUNTRIES.containsKey(country.toUpperCase())) a.country = country.toUpperCase();
        a.language = language != null && !language.isEmpty() ? language : a.country().language;
        a.demo = a.country().scale(10000, true);
        a.token = UUID.randomUUID().toString();
        accounts.put(a.id, a);
        return a;
    }

    /** The demo user of a device, or null before its country is chosen. */
    synchronized Account simulationOf(String deviceId) {
        for (Account a : accounts.values()) {
            if (a.simulate && deviceId != null && deviceId.equals(a.deviceId)) return a;
        }
        return null;
    }

    /** Signs a device in to its demo user, made on first use with the country chosen. */
    synchronized Account simulationLogin(String deviceId, String country, String language) throws Fail {
        if (deviceId == null || deviceId.isEmpty()) throw new Fail("10200", "Device id missing");
        Account a = simulationOf(deviceId);
        if (a == null) {
            if (country == null || country.isEmpty()) throw new Fail("10200", "Choose a country first");
            a = create(true, country, language);
            a.deviceId = deviceId;
            a.source = "simulation";
        } else if (country != null && COUNTRIES.containsKey(country.toUpperCase())) {
            changeCountry(a, country.toUpperCase(), language);
        }
        return a;
    }

    synchronized Account register(String email, String password, String name, String deviceId, Account demoUser)
            throws Fail {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("10207", "Invalid email");
        if (password == null || password.length() < 6) throw new Fail("10208", "Password too short");
        if (byEmail(email) != null) throw new Fail("10203", "This email is already registered");
        Account a = create(false, demoUser == null ? null : demoUser.country, demoUser == null ? null : demoUser.language);
        a.email = email;
        a.name = name != null ? name : email.substring(0, email.indexOf('@'));
        a.deviceId = deviceId;
        setPassword(a, password);
        return a;
    }

    synchronized Account login(String email, String password) throws Fail {
        Account a = byEmail(email);
        if (a == null) throw new Fail("10201", "This email is not registered");
        if (!hash(a.salt, password).equals(a.passwordHash)) throw new Fail("10202", "Wrong password");
        a.token = UUID.randomUUID().toString();
        return a;
    }

    /** The sign-in stand-in: a provider token is taken as proof of the e-mail (or provider account) it comes with. */
    synchronized Account providerLogin(String source, String accessToken, String email, String providerId,
                                       String name, String deviceId, Account demoUser) throws Fail {
        if (accessToken == null || accessToken.isEmpty()) throw new Fail("10205", "Sign-in was not completed");
        String key = email != null && !email.isEmpty() ? email
                : source + "-" + (providerId != null ? providerId : String.valueOf(accessToken.hashCode())) + "@signin.local";
        Account a = byEmail(key);
        if (a == null) {
            a = register(key, UUID.randomUUID().toString(), name, deviceId, demoUser);
            a.source = source;
        }
        a.token = UUID.randomUUID().toString();
        return a;
    }

    private void setPassword(Account a, String password) {
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        a.salt = Base64.getEncoder().encodeToString(salt);
        a.passwordHash = hash(a.salt, password);
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return Base64.getEncoder().encodeToString(md.digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Mails a reset code (the mail stand-in keeps it in its outbox and prints it). */
    synchronized void sendResetCode(String email) throws Fail {
        if (byEmail(email) == null) throw new Fail("10201", "This email is not registered");
        ResetCode c = new ResetCode();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.expires = System.currentTimeMillis() + 10 * 60 * 1000;
        resetCodes.put(email.toLowerCase(), c);
        mailedCodes.put(email.toLowerCase(), c.code);
        System.out.println("mail stand-in: reset code for " + email + " is " + c.code);
    }

    synchronized void checkResetCode(String email, String code) throws Fail {
        ResetCode c = email == null ? null : resetCodes.get(email.toLowerCase());
        if (c == null || c.expires < System.currentTimeMillis()) throw new Fail("10210", "The code has expired");
        if (!c.code.equals(code)) throw new Fail("10211", "Wrong verification code");
    }

    synchronized void resetPassword(String email, String code, String password) throws Fail {
        checkResetCode(email, code);
        if (password == null || password.length() < 6) throw new Fail("10208", "Password too short");
        Account a = byEmail(email);
        setPassword(a, password);
        a.token = UUID.randomUUID().toString();
        resetCodes.remove(email.toLowerCase());
    }

    synchronized String lastCode(String email) {
        return email == null ? null : mailedCodes.get(email.toLowerCase());
    }

    /** Moves an account to another country: its balances change currency at the two countries' rates. */
    synchronized void changeCountry(Account a, String country, String language) {
        Country from = a.country(), to = country(country);
        a.real = a.real.multiply(to.rate).divide(from.rate, 2, RoundingMode.HALF_UP).stripTrailingZeros();
        a.bonus = a.bonus.multiply(to.rate).divide(from.rate, 2, RoundingMode.HALF_UP).stripTrailingZeros();
        a.totalDeposit = a.totalDeposit.multiply(to.rate).divide(from.rate, 2, RoundingMode.HALF_UP).stripTrailingZeros();
        a.demo = a.demo.multiply(to.demoRate).divide(from.demoRate, 2, RoundingMode.HALF_UP).stripTrailingZeros();
        a.country = to.name;
        a.language = language != null && !language.isEmpty() ? language : to.language;
    }

    synchronized void resetDemo(Account a) {
        a.demo = a.country().scale(10000, true);
    }

    // ---- orders ----

    synchronized Order place(Account a, boolean demo, String productId, int buySell, String amountText,
                             int timeUnit, String timeUnitType) throws Fail {
        if (buySell != 1 && buySell != -1) throw new Fail("10306", "Choose up or down");
        if (!demo && a.simulate) throw new Fail("10101", "Log in to trade with real money");
        Market.Product p = market.byId(productId);
        if (p == null) throw new Fail("10302", "Product not found");
        boolean allowed = false;
        for (Object[] t : Market.TRADE_TIMES) {
            allowed |= t[0].equals(timeUnit) && t[1].equals(timeUnitType);
        }
        if (!allowed) throw new Fail("10303", "This expiry is not offered");
        BigDecimal amount;
        try {
            amount = new BigDecimal(amountText.trim().replace(",", ""));
        } catch (RuntimeException e) {
            throw new Fail("10301", "Invalid amount");
        }
        Country c = a.country();
        if (amount.compareTo(c.scale(10, demo)) < 0 || amount.compareTo(c.scale(50000, demo)) > 0) {
            throw new Fail("10304", "Amount out of range");
        }
        BigDecimal balance = demo ? a.demo : a.real;
        if (balance.compareTo(amount) < 0) throw new Fail("10305", "Insufficient balance");
        if (demo) a.demo = a.demo.subtract(amount); else a.real = a.real.subtract(amount);
        Order o = new Order();
        o.id = nextId++;
        o.owner = a;
        o.demo = demo;
        o.product = p;
        o.buySell = buySell;
        o.timeUnit = timeUnit;
        o.timeUnitType = timeUnitType;
        o.profit = p.profit;
        o.currency = c.currency;
        o.amount = amount;
        o.openTime = market.now();
        o.openPrice = market.price(p);
        o.endTime = o.openTime + timeUnit * ("s".equals(timeUnitType) ? 1000L : 60000L);
        orders.add(o);
        return o;
    }

    /** Settles every open order whose expiry has come, against the price at its expiry. */
    void settleDue(long now) {
        List<Order> done = new ArrayList<>();
        synchronized (this) {
            for (Order o : orders) {
                if (o.settled || o.endTime > now) continue;
                o.closePrice = market.priceAt(o.product, o.endTime);
                int move = o.closePrice.compareTo(o.openPrice);
                boolean won = move != 0 && (move > 0) == (o.buySell == 1);
                o.result = won ? 1 : -1;
                o.payout = won ? o.amount.add(o.amount.multiply(new BigDecimal(o.profit))).setScale(2, RoundingMode.HALF_UP)
                        : move == 0 ? o.amount : BigDecimal.ZERO;
                if (o.demo) o.owner.demo = o.owner.demo.add(o.payout);
                else o.owner.real = o.owner.real.add(o.payout);
                o.closeTime = now;
                o.settled = true;
                done.add(o);
            }
        }
        if (listener != null) done.forEach(listener::settled);
    }

    synchronized List<Order> ordersOf(Account a, boolean demo, boolean settled) {
        List<Order> out = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.owner == a && o.demo == demo && o.settled == settled) out.add(o);
        }
        return out;
    }

    synchronized Order order(Account a, long id) {
        for (Order o : orders) {
            if (o.id == id && o.owner == a) return o;
        }
        return null;
    }

    // ---- deposits and withdrawals ----

    /** The most one deposit takes, in India's amounts. */
    static final long DEPOSIT_MAX = 100000;

    synchronized Fund createDeposit(Account a, String channel, String payType, BigDecimal amount) throws Fail {
        if (a.simulate) throw new Fail("10101", "Log in to deposit");
        Country c = a.country();
        if (amount.compareTo(c.scale(100, false)) < 0 || amount.compareTo(c.scale(DEPOSIT_MAX, false)) > 0) {
            throw new Fail("10502", "Amount out of range");
        }
        Fund f = new Fund();
        f.orderNo = "D" + (nextId++);
        f.owner = a;
        f.deposit = true;
        f.amount = amount;
        f.channel = channel;
        f.payType = payType;
        f.currency = c.currency;
        f.applyTime = System.currentTimeMillis();
        funds.add(f);
        return f;
    }

    /** Only a test's own call reaches this: nothing in the app's reach marks a payment paid. */
    boolean markDepositPaid(String orderNo) {
        Fund f;
        synchronized (this) {
            f = fund(orderNo);
            if (f == null || !f.deposit || !"00".equals(f.status)) return false;
            f.status = "01";
            f.confirmTime = System.currentTimeMillis();
            f.owner.real = f.owner.real.add(f.amount);
            f.owner.totalDeposit = f.owner.totalDeposit.add(f.amount);
            addNotice(f.owner.userId(), "Deposit received", "Your deposit " + f.orderNo + " of "
                    + f.amount.toPlainString() + " has been credited.");
        }
        if (listener != null) listener.fundChanged(f);
        return true;
    }

    /** A payment the provider refused: the deposit, still pending, fails. */
    void failDeposit(String orderNo) {
        Fund f;
        synchronized (this) {
            f = fund(orderNo);
            if (f == null || !f.deposit || !"00".equals(f.status)) return;
            f.status = "02";
            f.confirmTime = System.currentTimeMillis();
        }
        if (listener != null) listener.fundChanged(f);
    }

    /** The service fee on a withdrawal: 2%. */
    static BigDecimal withdrawFee(BigDecimal amount) {
        return amount.multiply(new BigDecimal("0.02")).setScale(2, RoundingMode.HALF_UP);
    }

    synchronized Fund withdraw(Account a, BigDecimal amount, Map<String, String> details) throws Fail {
        if (a.simulate) throw new Fail("10101", "Log in to withdraw");
        Country c = a.country();
        if (amount.compareTo(c.scale(100, false)) < 0 || amount.compareTo(c.scale(50000, false)) > 0) {
            throw new Fail("10503", "Amount out of range");
        }
        if (a.real.compareTo(amount) < 0) throw new Fail("10504", "Insufficient balance");
        a.real = a.real.subtract(amount);
        a.collection = a.accounts.computeIfAbsent(details.get("collectionAccountType"), t -> new HashMap<>());
        a.collection.putAll(details);
        // the saved collection account gets an id: the withdrawal forms then show it with its change link
        a.collection.putIfAbsent("collectionAccountId", String.valueOf(a.id));
        Fund f = new Fund();
        f.orderNo = "W" + (nextId++);
        f.owner = a;
        f.deposit = false;
        f.amount = amount;
        f.fee = withdrawFee(amount);
        f.currency = c.currency;
        f.applyTime = System.currentTimeMillis();
        f.details.putAll(details);
        funds.add(f);
        return f;
    }

    /** Cancels a withdrawal still in process and returns its money. */
    synchronized Fund cancelWithdrawal(Account a, String orderNo) throws Fail {
        Fund f = fund(orderNo);
        if (f == null || f.deposit || f.owner != a) throw new Fail("10505", "Withdrawal not found");
        if (!"00".equals(f.status)) throw new Fail("10506", "This withdrawal can no longer be cancelled");
        f.status = "03";
        f.confirmTime = System.currentTimeMillis();
        a.real = a.real.add(f.amount);
        return f;
    }

    boolean finishWithdrawal(String orderNo, String status) {
        Fund f;
        synchronized (this) {
            f = fund(orderNo);
            if (f == null || f.deposit || !"00".equals(f.status) || !("01".equals(status) || "02".equals(status))) {
                return false;
            }
            f.status = status;
            f.confirmTime = System.currentTimeMillis();
            if ("02".equals(status)) f.owner.real = f.owner.real.add(f.amount);
        }
        if (listener != null) listener.fundChanged(f);
        return true;
    }

    synchronized Fund fund(String orderNo) {
        for (Fund f : funds) {
            if (f.orderNo.equals(orderNo)) return f;
        }
        return null;
    }

    synchronized List<Fund> fundsOf(Account a) {
        List<Fund> out = new ArrayList<>();
        for (int i = funds.size() - 1; i >= 0; i--) {
            if (funds.get(i).owner == a) out.add(funds.get(i));
        }
        return out;
    }

    /** Money held by withdrawals still in process. */
    synchronized BigDecimal frozen(Account a) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Fund f : funds) {
            if (f.owner == a && !f.deposit && "00".equals(f.status)) sum = sum.add(f.amount);
        }
        return sum;
    }

    // ---- notifications ----

    synchronized void addNotice(String userId, String title, String content) {
        Notice n = new Notice();
        n.id = String.valueOf(nextId++);
        n.userId = Long.parseLong(userId);
        n.title = title;
        n.content = content;
        n.time = System.currentTimeMillis();
        notices.add(n);
    }

    synchronized List<Notice> noticesOf(Account a) {
        List<Notice> out = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            Notice n = notices.get(i);
            if (n.userId == 0 || n.userId == a.id) out.add(n);
        }
        return out;
    }
}
