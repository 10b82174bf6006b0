// Part of the stand-in for the app's server: deposits through each country's payment channels
// (plain stand-ins of the providers: an order is made and stays unpaid until a test marks it paid),
// withdrawals and their cancelling, the transaction list and detail, and KYC.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Store.Account;
import backend.Store.Fund;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import static backend.BackendServer.obj;

final class FundRoutes {

    /**
     * Each country's deposit channels: payChannel, channelCode (the codes the app's screens tell apart), channelType,
     * shown name, and for channels paid on the app's own page, "OPEN_SELF_PAGE".
     */
    static final Map<String, String[][]> CHANNELS = new HashMap<>();

    static {
        CHANNELS.put("INDIA", new String[][]{{"paytm", "paytm", "WALLET", "Paytm"}, {"payu", "payu", "WALLET", "PayU"},
                {"payu", "UPI", "UPI", "UPI"}});
        CHANNELS.put("PAKISTAN", new String[][]{{"EASYPAISA", "easy-paisa", "WALLET", "EasyPaisa"},
                {"JAZZCASH", "jazz-cash", "WALLET", "JazzCash"}, {"BANK", "bank-transfer", "BANK", "Bank transfer", "OPEN_SELF_PAGE"},
                {"WALLET", "E-wallet", "WALLET", "Wallet", "OPEN_SELF_PAGE"},
                {"paykassma", "paykassma", "WALLET", "PayKass", "OPEN_SELF_PAGE"}});
        CHANNELS.put("BANGLADESH", new String[][]{{"bKash", "bKash", "WALLET", "bKash"}, {"Nagad", "Nagad", "WALLET", "Nagad"}});
        CHANNELS.put("INDONESIA", new String[][]{{"ovo", "R_OVO", "WALLET", "OVO"},
                {"qris", "R_QRCODE", "WALLET", "QRIS", "OPEN_SELF_PAGE"}});
        CHANNELS.put("BRAZIL", new String[][]{{"pix", "pix", "pix", "PIX", "OPEN_SELF_PAGE"}});
    }

    /** Banks and branches the withdrawal forms search (name, code, state, city, branch, branch number, country). */
    static final String[][] BANKS = {
            {"State Bank of India", "SBIN", "Maharashtra", "Mumbai", "Fort", "SBIN0000300", "INDIA"},
            {"State Bank of India", "SBIN", "Delhi", "New Delhi", "Parliament Street", "SBIN0000691", "INDIA"},
            {"HDFC Bank", "HDFC", "Karnataka", "Bengaluru", "MG Road", "HDFC0000053", "INDIA"},
            {"Banco do Brasil", "001", "SP", "Sao Paulo", "Paulista", "1234", "BRAZIL"},
            {"Itau Unibanco", "341", "RJ", "Rio de Janeiro", "Centro", "0501", "BRAZIL"},
            {"Habib Bank", "HBL", "Punjab", "Lahore", "Mall Road", "0042", "PAKISTAN"},
            {"Sonali Bank", "SONALI", "Dhaka", "Dhaka", "Motijheel", "0101", "BANGLADESH"}};

    private FundRoutes() {
    }

    static String[] channel(Account a, String code) {
        String[][] list = CHANNELS.getOrDefault(a.country, CHANNELS.get("INDIA"));
        for (String[] c : list) {
            if (c[1].equals(code) || c[0].equals(code)) return c;
        }
        return null;
    }

    /**
     * A LaliDepositOrderDetailBean: orderType "01" for a deposit, for a withdrawal the type of its collection account
     * ("01" bank, "02" wallet, "03" PIX); times in seconds.
     */
    static Map<String, Object> detail(Fund f) {
        Date applied = new Date(f.applyTime);
        Map<String, Object> m = obj("orderNo", f.orderNo, "applyNo", f.orderNo,
                "orderType", f.deposit ? "01" : f.details.get("collectionAccountType"),
                "depositType", f.deposit ? f.payType : null, "orderStatus", f.status, "statusContent", statusText(f),
                "statusEnable", "00".equals(f.status), "applyAmount", f.amount.toPlainString(),
                "depositAmount", f.deposit ? f.amount.toPlainString() : null,
                "realAmount", f.amount.subtract(f.fee).toPlainString(), "serviceFee", f.fee.toPlainString(),
                "bonusAmount", "0", "currencyType", f.currency, "payType", f.payType, "payChannelType", f.channel,
                "applyTime", f.applyTime / 1000, "confirmTime", f.confirmTime / 1000, "canResubmit", "0",
                "date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(applied),
                "time", new SimpleDateFormat("HH:mm:ss", Locale.US).format(applied));
        f.details.forEach(m::putIfAbsent);
        // the withdrawal detail screens read the collection account under these names; a wallet's number is its mobile
        if (!f.deposit) m.putAll(obj("paytmName", f.details.get("holderName"),
                "paytmNo", f.details.get("02".equals(f.details.get("collectionAccountType")) ? "mobile" : "bankAccountNumber"),
                "bankNum", f.details.get("bankAccountNumber"), "ifsc", f.details.get("ifscCode")));
        return m;
    }

    /** A QR code of the text as a PNG image in base64, as the providers send it. */
    static String qrImage(String text) {
        try {
            BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < bits.getWidth(); x++) {
                for (int y = 0; y < bits.getHeight(); y++) image.setRGB(x, y, bits.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String statusText(Fund f) {
        switch (f.status) {
            case "01":
                return f.deposit ? "Paid" : "Paid out";
            case "02":
                return "Failed";
            case "03":
                return "Cancelled";
            default:
                return f.deposit ? "Waiting for payment" : "Processing";
        }
    }

    static Map<String, Object> restrictions(Store store, Account a) {
        int used = 0;
        long dayStart = System.currentTimeMillis() - 24 * 3600 * 1000L;
        for (Fund f : store.fundsOf(a)) {
            if (!f.deposit && f.applyTime > dayStart && !"03".equals(f.status)) used++;
        }
        Store.Country c = a.country();
        return obj("accountNumber", a.email, "userId", a.id, "country", a.country,
                "minAmount", c.scale(100, false).doubleValue(), "maxAmount", c.scale(50000, false).doubleValue(),
                "servicePercent", 0.02, "withdrawNumber", used, "maxWithdrawNumber", 3 + a.vipLevel(), "effectTime", "");
    }

    private static Map<String, String> collectionOf(Req r) {
        Map<String, String> d = new HashMap<>();
        for (String k : new String[]{"bankCode", "bankAccountDigit", "bankAccountNumber", "bankAccountType",
                "bankBranchNumber", "collectionAccountId", "collectionAccountType", "documentId", "email", "holderName",
                "ifscCode", "mobile", "pixKey", "pixType", "walletAccountType", "bankName"}) {
            if (r.s(k) != null && !r.s(k).isEmpty()) d.put(k, r.s(k));
        }
        // the app's bank account carries a wallet type too (its default); only a wallet ("02") is paid to one
        if (!"02".equals(d.get("collectionAccountType"))) d.remove("walletAccountType");
        // the forms send the chosen bank's code; its name is the server's
        for (String[] b : BANKS) {
            if (b[1].equals(d.get("bankCode"))) d.putIfAbsent("bankName", b[0]);
        }
        return d;
    }

    static void register(BackendServer server) {
        Store store = server.store;

        BackendServer.Route payMethods = r -> {
            Account a = r.user();
            List<Object> out = new ArrayList<>();
            int sort = 1;
            for (String[] c : CHANNELS.getOrDefault(a.country, CHANNELS.get("INDIA"))) {
                out.add(obj("id", c[1], "payChannel", c[0], "channelCode", c[1], "channelType", c[2], "showName", c[3],
                        "payName", c[3], "showDesc", "Limit", "minAmount", a.country().scale(100, false).toPlainString(),
                        "maxAmount", a.country().scale(Store.DEPOSIT_MAX, false).toPlainString(), "isSupplementary", "0",
                        "sort", String.valueOf(sort), "recommendFlag", sort++ == 1 ? "1" : "0", "usingFlag", 1,
                        "depositTitle", c[3], "depositNotice", "Pay in the " + c[3] + " app, then come back."));
            }
            return out;
        };
        for (String path : new String[]{"py/paytm/getPayChannelList", "py/paytm/getBengalChannelList",
                "py/paytm/getPakistanChannelList"}) {
            server.on(path, payMethods);
        }
        BackendServer.Route qfChannels = r -> {
            Account a = r.user();
            List<Object> out = new ArrayList<>();
            for (String[] c : CHANNELS.getOrDefault(a.country, CHANNELS.get("INDIA"))) {
                out.add(obj("id", c[1], "channelCode", c[1], "channelType", c[2], "isSupplementary", 0,
                        "selectFlag", out.isEmpty() ? "1" : "0", "noticeTitle", c[3], "noticeContent", "Pay with " + c[3]));
            }
            return out;
        };
        server.on("py/paytm/getBrazilChannelList", qfChannels);
        server.on("py/paytm/getIndonesiaChannelList", qfChannels);
        server.on("py/paytm/getPayChannel", r -> {
            String[] c = channel(r.user(), r.s("channelCode"));
            if (c == null) throw new Fail("10501", "This payment channel is not offered");
            return obj("payChannel", c[0]);
        });
        server.on("ou/fundtrade/deposit/amountList", r -> {
            Account a = r.user();
            List<Object> amounts = new ArrayList<>();
            for (long v : new long[]{300, 500, 1000, 2000, 5000, 10000}) {
                amounts.add(obj("amount", a.country().scale(v, false).toPlainString(), "defaultChoose", v == 1000 ? "1" : "0"));
            }
            return obj("activity", 0, "amountList", amounts, "country", a.country);
        });
        server.on("ou/payInfo/getPayConf", r -> {
            // the deposit screens read their range here; the restrictions' maximum is the withdrawals'
            Map<String, Object> m = restrictions(store, r.user());
            m.put("maxAmount", r.user().country().scale(Store.DEPOSIT_MAX, false).doubleValue());
            return m;
        });
        server.on("py/paytm/isfirst", r -> {
            boolean paid = false;
            for (Fund f : store.fundsOf(r.user())) paid |= f.deposit && "01".equals(f.status);
            return obj("isFirst", paid ? "0" : "1");
        });
        BackendServer.Route create = r -> {
            Account a = r.user();
            String[] c = channel(a, r.s("channelCode", r.s("payChannel")));
            if (c == null) throw new Fail("10501", "This payment channel is not offered");
            Fund f = store.createDeposit(a, c[0], c[2], r.money("amount"));
            if (r.s("userMobile") != null) f.details.put("mobile", r.s("userMobile"));
            String base = server.httpUrl();
            String payUrl = base + "pay/page?orderNo=" + f.orderNo;
            // India's channels open the provider's SDK stand-in (Paytm, PayU, PayU UPI); the others the web page
            boolean sdk = "INDIA".equals(a.country);
            String channelName = "UPI".equals(c[1]) ? "payu_upi" : c[0];
            Map<String, Object> m = obj("orderNo", f.orderNo, "orderid", f.orderNo, "amount", f.amount.toPlainString(),
                    "channel", channelName, "payModel", "00", "mobile", r.s("userMobile"), "userName", a.name,
                    "expireTime", String.valueOf((f.applyTime + 30 * 60 * 1000) / 1000), "defaultMin", 30, "payUrl", payUrl,
                    "webUrl", payUrl, "apiurl", payUrl, "openType", c.length > 4 ? c[4] : sdk ? "OPEN_SDK" : "OPEN_URL", "mid", "LALI",
                    "txnToken", UUID.randomUUID().toString(),
                    "callbackurl", base + "pay/return?orderNo=" + f.orderNo, "merchantName", "Lali",
                    "minAmount", a.country().scale(100, false).toPlainString(),
                    "maxAmount", a.country().scale(Store.DEPOSIT_MAX, false).toPlainString(), "isFirstCall", true);
            String code = "LALIPAY:" + f.orderNo + ":" + f.amount.toPlainString();
            if ("pix".equals(c[2])) m.put("qrCode", code);
            // QRIS and Pakistan's e-wallet: a QR code image of the order, which the app decodes and shows
            if ("R_QRCODE".equals(c[1])) m.putAll(obj("vaNumberType", "imageCode", "apiurl", qrImage(code)));
            if ("E-wallet".equals(c[1])) m.put("qrCode", qrImage(code));
            // EasyPaisa and JazzCash pay on the provider's page in the browser; back in the app their screen checks the order
            if ("EASYPAISA".equals(c[0]) || "JAZZCASH".equals(c[0])) m.put("openUrlType", "OUT_SIDE");
            // the account paid to; the app reads bankNum as the payer's own account, so none is sent
            if ("BANK".equals(c[2])) m.putAll(obj("paymentBankName", "Lali Collections", "paymentBankAccount", "0012345678901"));
            // PayKass's page shows apiurl as the wallet account to pay to: the channel's, a number made from its name
            if ("paykassma".equals(c[0])) m.put("apiurl", String.format("03%09d",
                    Math.floorMod(f.channel.hashCode(), 1000000000)));
            if (channelName.startsWith("payu")) m.put("payUParam", obj("key", "LALI", "merchantId", "LALI",
                    "amount", f.amount.toPlainString(), "transactionId", f.orderNo, "productInfo", "Deposit",
                    "firstName", a.name, "email", a.email, "phone", r.s("userMobile", ""), "surl", payUrl, "furl", payUrl,
                    "hash", UUID.nameUUIDFromBytes((f.orderNo + f.amount).getBytes()).toString()));
            if ("ovo".equals(c[0])) m.put("ovoParam", obj("method", "POST", "waitFlag", "1", "ovoUrl", base + "py/ovo/notify",
                    "param", obj("orderNo", f.orderNo, "mobile", r.s("userMobile", ""))));
            return m;
        };
        server.on("py/paytm/deposit", create);
        server.on("py/paytm/indonesia/deposit", create);
        // the OVO provider's stand-in: the payment request is sent to the customer's app; nothing is paid here
        server.on("py/ovo/notify", r -> {
            if (store.fund(r.s("orderNo", "")) == null) return new BackendServer.Raw("\"unknown order\"");
            return new BackendServer.Raw("\"success\"");
        });
        server.on("py/paytm/checkOrderStatus", r -> {
            Fund f = own(store, r, r.s("orderNo", r.s("orderid")));
            List<Object> out = new ArrayList<>();
            out.add(detail(f));
            // the app reads the order's state from the reply's status: 0 paid, 1 waiting, other values failed
            int status = "01".equals(f.status) ? 0 : "00".equals(f.status) ? 1 : 5;
            return new BackendServer.Raw(BackendServer.GSON.toJson(obj("status", status, "code", f.status,
                    "message", statusText(f), "data", out)));
        });
        server.on("py/paytm/brazilDeposit/check", r -> {
            Account a = r.user();
            return obj("usderId", a.userId(), "userName", a.name, "userEmail", a.email, "cpfNo", a.collection.get("documentId"),
                    "userMobile", a.kycMobile, "amount", r.s("amount"), "channelCode", r.s("channelCode", "pix"),
                    "isSupplementary", "0", "integrityStatus", a.name != null && a.email != null ? "1" : "0", "isShow", "0");
        });
        server.on("py/paytm/submitOrder", r -> {
            Fund f = own(store, r, r.s("orderNo"));
            synchronized (store) {
                for (String k : new String[]{"userMobile", "userBankAccount", "fileUrl", "submitOrderType"}) {
                    if (r.s(k) != null) f.details.put(k, r.s(k));
                }
            }
            return f.orderNo;
        });
        server.on("py/paytm/activateOrder", r -> {
            Fund f = own(store, r, r.s("orderNo"));
            if (r.s("transactionId", "").isEmpty()) throw new Fail("10507", "Transaction id missing");
            synchronized (store) {
                f.details.put("transactionId", r.s("transactionId"));
            }
            return f.orderNo;
        });
        server.on("py/paytm/deposit/supp", r -> {
            Fund f = own(store, r, r.s("orderNo"));
            synchronized (store) {
                f.details.put("supplement", "1");
            }
            return null;
        });
        // the app's receipt upload names the user and the order but carries no token
        server.on("py/paytm/uploadPayFile", r -> {
            Fund f = store.fund(r.s("orderNo", ""));
            if (f == null || !f.owner.userId().equals(r.s("userId"))) throw new Fail("10505", "Order not found");
            if (r.files.isEmpty()) throw new Fail("10508", "No file");
            String name = f.orderNo + "-" + UUID.randomUUID().toString().substring(0, 8) + ".jpg";
            synchronized (store) {
                f.details.put("fileUrl", server.httpUrl() + "files/" + name);
            }
            return obj("fileUrl", f.details.get("fileUrl"), "fileName", name);
        });
        // the card/wallet OTP stand-in: it checks the code it sent, the payment itself stays pending
        server.on("py/otp/sendOtp", r -> {
            Fund f = own(store, r, r.s("orderNo"));
            synchronized (store) {
                f.details.put("otp", String.format("%06d", new java.security.SecureRandom().nextInt(1000000)));
            }
            System.out.println("otp stand-in: code for " + f.orderNo + " is " + f.details.get("otp"));
            return detail(f);
        });
        server.on("py/otp/payOtp", r -> {
            Fund f = own(store, r, r.s("orderNo"));
            if (f.details.get("otp") == null || !f.details.get("otp").equals(r.s("otp"))) {
                throw new Fail("10509", "Wrong code");
            }
            return detail(f);
        });
        server.on("ou/user/deposit/getAccount/auth", r -> obj("userMobile", r.user().kycMobile));
        server.on("py/paytm/indonesia/getDepositAccount", r -> obj("userMobile", r.user().kycMobile));

        // ---- withdrawals ----
        server.on("ou/user/collection/getAccount", r -> {
            Account a = r.user();
            // account types: "01" bank, "02" wallet; Bangladesh pays out to wallets only
            String type = a.collection.getOrDefault("collectionAccountType", "BANGLADESH".equals(a.country) ? "02" : "01");
            Map<String, Object> m = obj("balanceBean", AccountRoutes.balance(store, a), "isActivate", !a.collection.isEmpty(),
                    "walletType", "BANGLADESH".equals(a.country) ? List.of("bKash", "Nagad") : List.of("EASYPAISA", "JAZZCASH"),
                    "serviceFee", "0.02", "withDrawableValue", a.real.toPlainString(), "bonusAmount", a.bonus.toPlainString(),
                    "laliTranRestrictionsBean", restrictions(store, a), "defaultType", type, "selectType", type);
            a.collection.forEach(m::putIfAbsent);
            // the country forms read each type's saved account from these; a type not used yet is empty and not active
            for (String[] t : new String[][]{{"bankAccount", "01"}, {"walletAccount", "02"}, {"pixAccount", "03"}}) {
                Map<String, Object> saved = new HashMap<>(a.accounts.getOrDefault(t[1], Map.of()));
                saved.put("isActivate", !saved.isEmpty());
                m.put(t[0], saved);
            }
            return m;
        });
        server.on("ou/fundtrade/withdraw/trial", r -> {
            Account a = r.user();
            BigDecimal amount = r.money("amount");
            BigDecimal fee = Store.withdrawFee(amount);
            // realAmount is the amount the request will take: the app's confirm dialog shows it less the fee
            return obj("applyAmount", amount.toPlainString(), "realAmount", amount.toPlainString(),
                    "serviceFee", fee.toPlainString(), "bonusAmount", "0", "maxWithdrawAmount", a.real.toPlainString(),
                    "lockAmount", store.frozen(a).toPlainString(), "warnFlag", amount.compareTo(a.real) > 0 ? "1" : "0");
        });
        server.on("ou/fundtrade/withdrawNew", r -> detail(store.withdraw(r.user(), r.money("amount"), collectionOf(r))));
        server.on("ou/fundtrade/cancelWithdraw", r -> detail(store.cancelWithdrawal(r.user(), r.s("orderNo"))));
        server.on("ou/fundtrade/getCancellableWithdrawList", r -> {
            List<Object> out = new ArrayList<>();
            for (Fund f : store.fundsOf(r.user())) {
                if (!f.deposit && "00".equals(f.status)) {
                    out.add(obj("orderNo", f.orderNo, "amount", f.amount.toPlainString(), "serviceFee", f.fee.toPlainString()));
                }
            }
            return out;
        });
        server.on("ou/fundtrade/cancelWithdrawBatch", r -> {
            Account a = r.user();
            BigDecimal back = BigDecimal.ZERO;
            if (r.body.has("orderNos")) {
                for (com.google.gson.JsonElement no : r.body.getAsJsonArray("orderNos")) {
                    back = back.add(store.cancelWithdrawal(a, no.getAsString()).amount);
                }
            }
            return obj("balance", a.real.toPlainString(), "bonusAmount", a.bonus.toPlainString(),
                    "fundAmount", back.toPlainString(), "totalAmount", a.real.add(a.bonus).toPlainString());
        });
        BackendServer.Route banks = r -> {
            List<Object> out = new ArrayList<>();
            Account a = store.byToken(r.s("userId"), r.s("token"));
            for (String[] b : BANKS) {
                // a signed-in user sees the banks of his country
                if ((a == null || a.country.equals(b[6])) && matches(r.s("bank"), b[0]) && matches(r.s("state"), b[2]) && matches(r.s("city"), b[3])
                        && matches(r.s("branch"), b[4])) {
                    out.add(obj("bank", b[0], "bankName", b[0], "bankCode", b[1], "state", b[2], "city", b[3],
                            "branch", b[4], "ifsc", b[5], "branchNumber", b[5]));
                }
            }
            return out;
        };
        server.on("ou/fundtrade/bankList", banks);
        server.on("ou/fundtrade/brazilBankBranchList", banks);
        server.on("ou/ifsc/list", banks);

        // ---- transactions ----
        server.on("ou/fundtrade/new/capital/list", r -> {
            String type = r.s("orderType");
            List<Object> out = new ArrayList<>();
            for (Fund f : store.fundsOf(r.user())) {
                // the date range the list screen picks, in milliseconds
                if (f.applyTime < r.l("startTime", 0) || f.applyTime >= r.l("endTime", Long.MAX_VALUE)) continue;
                if (type != null && !type.isEmpty() && !type.equals(f.deposit ? "01" : "10")) continue;
                // the list rows show applyTime as milliseconds; the deposit check's readers take seconds
                Map<String, Object> row = detail(f);
                row.put("applyTime", f.applyTime);
                // the list's rows read orderType as deposit or withdrawal, and the account from collectionAccountType
                row.put("orderType", f.deposit ? "01" : "10");
                out.add(row);
            }
            int size = (int) r.l("pageSize", 20), page = (int) Math.max(1, r.l("pageNum", 1));
            int from = Math.min(out.size(), (page - 1) * size);
            return out.subList(from, Math.min(out.size(), from + size));
        });
        server.on("ou/order/details", r -> {
            Fund f = own(store, r, r.s("orderNo", r.s("noNumber")));
            // the detail's steps: "0" requested, then "00" in process, "01" done, "02" failed, "03" cancelled
            List<Object> steps = new ArrayList<>();
            steps.add(obj("status", "0", "time", f.applyTime, "type", 1, "tag", 0));
            steps.add(obj("status", f.status, "time", f.confirmTime, "type", 2, "isLastItem", true,
                    "tag", "00".equals(f.status) ? 1 : "01".equals(f.status) ? 0 : 2));
            Map<String, Object> m = detail(f);
            m.putAll(obj("noNumber", f.orderNo, "processStatus", steps, "describe", statusText(f),
                    "orderStatus", !f.deposit && "00".equals(f.status) ? "0" : f.status));
            return m;
        });
        server.on("ou/order/update/orderTimeStatus", r -> {
            own(store, r, r.s("noNumber"));
            return null;
        });

        // ---- KYC ----
        server.on("ou/kyc/getKycInfo", r -> {
            Account a = r.user();
            boolean paid = false;
            for (Fund f : store.fundsOf(a)) paid |= f.deposit && "01".equals(f.status);
            return obj("kycInfo", a.kycLevel >= 1 ? obj("name", a.kycName, "mobile", a.kycMobile) : null,
                    "kycPanInfo", a.kycLevel >= 2 ? obj("panNum", a.panCard) : null, "payOrder", paid,
                    "prompt", a.kycLevel == 0 && paid);
        });
        server.on("ou/kyc/updateKyc", r -> {
            Account a = r.user();
            String name = r.s("fullName", r.s("name")), mobile = r.s("mobilePhone", r.s("mobile"));
            if (name == null || name.trim().length() < 2) throw new Fail("10601", "Enter your full name");
            if (mobile == null || !mobile.replaceAll("[ +-]", "").matches("\\d{7,15}")) {
                throw new Fail("10602", "Enter a valid mobile number");
            }
            synchronized (store) {
                a.kycName = name.trim();
                a.kycMobile = mobile;
                a.kycLevel = Math.max(a.kycLevel, 1);
            }
            return null;
        });
        server.on("ou/kyc/updateKycPan", r -> {
            Account a = r.user();
            String pan = r.s("panCard", r.s("panNum"));
            if (a.kycLevel < 1) throw new Fail("10603", "Verify your name and mobile first");
            // India's PAN card has a fixed form; other countries' document numbers are only checked for length
            boolean valid = pan != null && ("INDIA".equals(a.country) ? pan.toUpperCase().matches("[A-Z]{5}[0-9]{4}[A-Z]")
                    : pan.trim().length() >= 5);
            if (!valid) throw new Fail("10600", "Invalid document number");
            synchronized (store) {
                a.panCard = pan.toUpperCase();
                a.kycLevel = 2;
            }
            return null;
        });
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || value.toLowerCase().contains(wanted.toLowerCase());
    }

    private static Fund own(Store store, Req r, String orderNo) throws Fail {
        Account a = r.user();
        Fund f = orderNo == null ? null : store.fund(orderNo);
        if (f == null || f.owner != a) throw new Fail("10505", "Order not found");
        return f;
    }
}
