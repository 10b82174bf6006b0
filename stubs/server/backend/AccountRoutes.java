// Part of the stand-in for the app's server: accounts (register, log in, demo users, country and
// language, password reset, balances, account deletion, contact e-mail) and the device reports.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.Store.Account;

import java.util.ArrayList;
import java.util.Map;

import static backend.BackendServer.obj;

final class AccountRoutes {

    /** How long a deletion request waits before it takes effect. */
    static final long DELETE_GRACE_MS = 7L * 24 * 3600 * 1000;

    private AccountRoutes() {
    }

    /** The UserInfoBean the app stores; its "password" is the token later calls carry. */
    static Map<String, Object> userInfo(Account a) {
        return obj("userId", a.userId(), "accountNumber", a.simulate ? a.deviceId : a.email, "name", a.name,
                "isSimulate", a.simulate, "password", a.token, "token", a.token, "version", "1.7.5",
                "simulationAmount", a.demo.toPlainString(), "userLevel", String.valueOf(a.vipLevel()),
                "isVerifyed", "1", "deviceId", a.deviceId, "language", a.language,
                "country", a.country, "source", a.source, "registTimestamp", a.registTime / 1000, "email", a.email,
                "isLogin", !a.simulate, "groupTypeList", new ArrayList<>());
    }

    static Map<String, Object> balance(Store s, Account a) {
        synchronized (s) {
            return obj("balance", a.simulate ? "0" : a.real.toPlainString(), "simulation", a.demo.toPlainString(),
                    "userId", a.userId(), "bonus", a.bonus.toPlainString(),
                    "totalAmount", (a.simulate ? a.bonus : a.real.add(a.bonus)).toPlainString());
        }
    }

    static String deleteStatus(Store s, Account a) {
        if (a.deleteApplyTime == 0) return a.deleteStatus;
        return s.market.now() - a.deleteApplyTime >= DELETE_GRACE_MS ? "01" : "00";
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.on("ou/user/userLogin", r -> {
            String source = r.s("source", "email");
            Account a;
            String fbLoginType = null;
            if ("simulation".equals(source)) {
                a = store.simulationLogin(r.s("deviceId"), r.s("country"), r.s("language"));
            } else if ("facebook".equals(source) || "google".equals(source)) {
                long since = System.currentTimeMillis();
                a = store.providerLogin(source, r.s("access_token", r.s("password")), r.s("email"),
                        r.s("accountNumber"), r.s("name"), r.s("deviceId"), store.byId(r.s("demoUserId")));
                // "1": the sign-in made this account (the app counts it as a registration)
                fbLoginType = a.registTime >= since ? "1" : "0";
            } else {
                a = store.login(r.s("accountNumber", r.s("email")), r.s("password"));
            }
            if ("01".equals(deleteStatus(store, a))) throw new Fail("10205", "This account has been deleted");
            Map<String, Object> info = userInfo(a);
            if (fbLoginType != null) info.put("fbLoginType", fbLoginType);
            return info;
        });
        server.on("ou/user/userRegist", r -> userInfo(store.register(r.s("accountNumber", r.s("email")),
                r.s("password"), r.s("name"), r.s("deviceId"), store.byId(r.s("demoUserId")))));
        server.on("ou/user/queryUserCountry", r -> {
            Account a = store.simulationOf(r.s("deviceId"));
            return a == null ? null : userInfo(a);
        });
        server.on("ou/user/choiceCountry", r -> {
            Account a = r.user();
            String country = r.s("country");
            if (country == null || !Store.COUNTRIES.containsKey(country.toUpperCase())) {
                throw new Fail("10200", "This country is not served");
            }
            store.changeCountry(a, country.toUpperCase(), r.s("language"));
            Account demoUser = store.byId(r.s("demoUserId"));
            if (demoUser != null && demoUser.simulate && demoUser != a) {
                store.changeCountry(demoUser, country.toUpperCase(), r.s("language"));
            }
            return userInfo(a);
        });

        server.on("ou/user/getBalance/auth", r -> balance(store, r.user()));
        server.on("ou/simulation/getBalance/auth", r -> balance(store, r.user()));
        server.on("ou/simulation/resetBalance/auth", r -> {
            store.resetDemo(r.user());
            return null;
        });
        server.on("ou/fundtrade/getFrozenBalance", r -> store.frozen(r.user()).toPlainString());

        server.on("ou/user/sendEmailCode", r -> {
            store.sendResetCode(r.s("email"));
            return null;
        });
        server.on("ou/user/checkEmailCode", r -> {
            store.checkResetCode(r.s("email"), r.s("code"));
            return null;
        });
        server.on("ou/user/resetPassword", r -> {
            store.resetPassword(r.s("email"), r.s("code"), r.s("passWord"));
            return null;
        });

        server.on("ou/user/account/delete/auth", r -> {
            Account a = r.user();
            synchronized (store) {
                a.deleteApplyTime = store.market.now();
            }
            return null;
        });
        server.on("ou/user/account/cancelDelete/auth", r -> {
            Account a = r.user();
            synchronized (store) {
                if (!"00".equals(deleteStatus(store, a))) throw new Fail("10200", "No deletion to cancel");
                a.deleteApplyTime = 0;
                a.deleteStatus = "02";
            }
            return null;
        });
        server.on("ou/user/account/deleteProcess", r -> {
            Account a = r.user();
            return obj("accountStatus", deleteStatus(store, a), "applyTime", a.deleteApplyTime);
        });
        server.on("ou/user/contactEmail/upload", r -> {
            Account a = r.user();
            String email = r.s("email");
            if (email == null || !email.contains("@")) throw new Fail("10207", "Invalid email");
            if (r.files.isEmpty()) throw new Fail("10200", "A picture is required");
            synchronized (store) {
                a.contactEmail = email;
            }
            return null;
        });

        server.on("ou/user/getRiskInfo/auth", r -> {
            Account a = r.user();
            Store.Country c = a.country();
            java.util.List<Object> grades = new ArrayList<>();
            // the list starts at LV1: the app shows item i as level i + 1
            for (int i = 1; i < Store.VIP_FROM.length; i++) {
                grades.add(obj("minInputAmount", c.scale(Store.VIP_FROM[i], false).toPlainString(),
                        "maxInputAmount", i + 1 < Store.VIP_FROM.length
                                ? c.scale(Store.VIP_FROM[i + 1], false).toPlainString() : "",
                        "riskLevel", i, "maxInvestmentAmount", c.scale(50000L * i, false).toPlainString(),
                        "maxOpenPositions", String.valueOf(5 * i),
                        "maxWithdrawAmount", c.scale(50000L * i, false).toPlainString(),
                        "maxWithdrawNumber", String.valueOf(3 + i)));
            }
            int level = a.vipLevel();
            String next = level + 1 < Store.VIP_FROM.length
                    ? c.scale(Store.VIP_FROM[level + 1], false).subtract(a.totalDeposit).max(java.math.BigDecimal.ZERO)
                    .toPlainString() : "0";
            return obj("userRuleList", grades, "userLevel", level, "totalDepositAmount", a.totalDeposit.toPlainString(),
                    "upgradeAmount", next, "riskLevel", level);
        });
        // the chat's grade: "0" starter (LV0), "1" vip (LV1, LV2), "2" sVip (LV3 on); VIP grades chat in group 1,
        // starters in the general group 2
        server.on("ou/user/vip/live/chat", r -> {
            int level = r.user().vipLevel();
            return obj("grade", level == 0 ? "0" : level < 3 ? "1" : "2", "group", level == 0 ? "2" : "1");
        });

        // device and attribution reports: taken in and acknowledged
        // the last account signed in on this device, coded as the app's QTUtils reads it; none answers null
        server.on("ou/user/checkGaid", r -> {
            Account last = null;
            synchronized (store) {
                for (Account a : store.accounts.values()) {
                    if (!a.simulate && a.deviceId != null && a.deviceId.equals(r.s("deviceId"))
                            && (last == null || a.id > last.id)) last = a;
                }
            }
            return last == null ? null : QTCodec.encode(BackendServer.GSON.toJson(obj("accountNumber", last.email,
                    "userName", last.name, "gaid", r.s("gaid"), "source", last.source)));
        });
        server.on("ou/user/queryGaid", r -> null);
        server.on("ou/user/blackByGaid", r -> null);
        server.on("ou/user/updateEventId", r -> null);
        server.on("ou/user/updateDeviceId", r -> null);
        server.on("ou/user/channel/update/auth", r -> {
            r.user();
            return null;
        });
        server.on("ou/user/googleToken/update/auth", r -> {
            r.user();
            return null;
        });
        server.on("ou/user/updateFbPush", r -> obj("ids", r.body.has("ids") ? BackendServer.GSON
                .fromJson(r.body.get("ids"), java.util.List.class) : new ArrayList<>(), "update", "1"));
    }
}
