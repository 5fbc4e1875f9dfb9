/*
 * Stand-in for the app's backend (see MerchantServer): the merchant's own data - profile, home page,
 * transactions and settlements, rates, cards, messages, help, cash-out, points and terminals.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Records.money;
import static stubserver.Records.page;
import static stubserver.Records.select;
import static stubserver.Records.sum;
import static stubserver.State.ok;
import static stubserver.State.refuse;
import static stubserver.State.str;

final class MerchantEndpoints {
    private final State s;

    private MerchantEndpoints(State s) {
        this.s = s;
    }

    static void register(State s) {
        for (String key : new String[]{"transactions", "settlements", "incomes", "messages", "score_log", "balance_log"}) {
            Records.date(s.data.getAsJsonArray(key));
        }
        new MerchantEndpoints(s).registerAll();
    }

    private JsonObject merchant(String phone) {
        JsonObject all = s.data.getAsJsonObject("merchants");
        if (!all.has(phone)) {
            JsonObject fresh = new JsonObject();
            fresh.add("products", new JsonObject());
            all.add(phone, fresh);
        }
        return all.getAsJsonObject(phone);
    }

    private JsonObject product(String phone, String productId) {
        JsonElement p = merchant(phone).getAsJsonObject("products").get(productId == null ? "" : productId);
        return p == null || p.isJsonNull() ? null : p.getAsJsonObject();
    }

    private JsonArray array(String key) {
        if (!s.data.has(key)) {
            s.data.add(key, new JsonArray());
        }
        return s.data.getAsJsonArray(key);
    }

    private static Map<String, Object> row(String key, String value) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("key", key);
        row.put("value", value);
        return row;
    }

    private static String mask(String value, int head, int tail) {
        if (value == null || value.length() <= head + tail) {
            return value;
        }
        return value.substring(0, head) + "*".repeat(value.length() - head - tail) + value.substring(value.length() - tail);
    }

    private void registerAll() {
        registerProfile();
        registerDeals();
        registerCards();
        registerMessages();
        registerHelp();
        registerCash();
        registerTerminals();
    }

    // ------------------------------------------------------------------ profile and home

    private void registerProfile() {
        s.on("merchant/get_info", (form, phone) -> {
            JsonObject m = merchant(phone);
            Map<String, Object> info = new HashMap<>();
            info.put("CTPOS", product(phone, "2"));
            info.put("DQPOS", product(phone, "1"));
            info.put("MPOS", product(phone, "3"));
            info.put("phone", phone);
            info.put("person_merchant_net_url", s.url(str(m, "person_merchant_net_url")));
            info.put("company_merchant_net_url", s.url(str(m, "company_merchant_net_url")));
            return ok(info);
        });
        s.on("index/getInitData", (form, phone) -> {
            String today = java.time.LocalDate.now().toString();
            List<JsonObject> deals = select(array("transactions"), o -> phone.equals(str(o, "phone"))
                    && "3".equals(str(o, "transaction_status")) && today.equals(str(o, "date")));
            List<JsonObject> settles = select(array("settlements"), o -> phone.equals(str(o, "phone")) && today.equals(str(o, "date")));
            Map<String, Object> home = new HashMap<>();
            home.put("title", "商户服务");
            home.put("today_transaction", money(sum(deals, "transaction_money")));
            home.put("today_transaction_num", String.valueOf(deals.size()));
            home.put("today_settlement", money(sum(settles, "settlement_money")));
            home.put("today_settlement_num", String.valueOf(settles.size()));
            home.put("customer_service_phone", str(s.data, "service_phone"));
            List<Map<String, Object>> banners = new ArrayList<>();
            for (JsonElement e : array("banners")) {
                Map<String, Object> b = new HashMap<>();
                b.put("title", str(e.getAsJsonObject(), "title"));
                b.put("type", str(e.getAsJsonObject(), "type"));
                b.put("img_url", s.url(str(e.getAsJsonObject(), "img_url")));
                b.put("url", s.url(str(e.getAsJsonObject(), "url")));
                banners.add(b);
            }
            home.put("banner", banners);
            JsonObject settlement = merchant(phone).getAsJsonObject("settlement");
            if (settlement != null) {
                Map<String, Object> edit = new HashMap<>();
                edit.put("status", str(settlement, "edit_status"));
                edit.put("product_id", "2");
                home.put("is_edit_bank", edit);
            }
            List<Map<String, Object>> news = new ArrayList<>();
            for (JsonObject m : select(array("messages"), o -> phone.equals(str(o, "phone")) && "system".equals(str(o, "kind")))) {
                news.add(Map.of("id", str(m, "id"), "title", str(m, "title"), "path", s.url(str(m, "path"))));
            }
            home.put("message", news);
            return ok(home);
        });
        s.on("merchant/get_merchant_info", (form, phone) -> {
            JsonObject p = product(phone, form.get("product_id"));
            if (p == null) {
                return refuse("该产品未入网");
            }
            JsonObject st = merchant(phone).getAsJsonObject("settlement");
            Map<String, Object> info = new HashMap<>();
            for (String k : p.keySet()) {
                info.put(k, p.get(k).isJsonNull() ? null : p.get(k).getAsString());
            }
            info.put("product_id", form.get("product_id"));
            info.put("nickname", str(p, "name"));
            info.put("show_id_card", mask(str(p, "id_card"), 3, 4));
            info.put("link_phone", phone);
            info.put("show_link_phone", mask(phone, 3, 4));
            Map<String, Object> settle = new HashMap<>();
            if (st != null) {
                settle.put("payee_name", str(st, "payee_name"));
                settle.put("bank_account", str(st, "bank_account"));
                settle.put("bank_account_name", str(st, "bank_account_name"));
                settle.put("show_bank_account", mask(str(st, "bank_account"), 4, 4));
                settle.put("settlement_period", str(st, "settlement_period"));
                settle.put("is_open_ts", str(p, "is_open_ts"));
            }
            return ok(Map.of("info", info, "settlement", settle));
        });
        s.on("terminal/get_terminal_rate", (form, phone) -> {
            JsonObject rates = s.data.getAsJsonObject("rates");
            Map<String, Object> bean = new HashMap<>();
            bean.put("t1", rates.get("t1"));
            bean.put("t0", rates.get("t0"));
            bean.put("terminal_id", form.get("terminal_id"));
            return ok(bean);
        });
        s.on("merchant_limit/get_list", (form, phone) -> ok(array("limits")));
        s.on("get_area_region", (form, phone) -> ok(s.data.getAsJsonObject("regions").toString()));
        s.on("merchant/merchant_access", (form, phone) -> {
            for (String k : new String[]{"merchant_name", "legal_name", "id_card", "phone", "province_code", "city_code", "address"}) {
                if (form.getOrDefault(k, "").isEmpty()) {
                    return refuse("请填写完整的商户信息");
                }
            }
            JsonObject m = merchant(phone);
            JsonObject access = new JsonObject();
            form.forEach(access::addProperty);
            m.add("access", access);
            return ok("提交成功，请等待审核", null);
        });
        s.on("merchant/id_card_picture_verified", (form, phone) -> {
            for (String k : new String[]{"id_front_pic", "id_negative_pic", "legal_name", "id_card"}) {
                if (form.getOrDefault(k, "").isEmpty() || (k.startsWith("id_") && k.endsWith("pic") && s.file(form.get(k)) == null)) {
                    return refuse("请上传身份证照片并填写信息");
                }
            }
            merchant(phone).addProperty("id_card_verified", form.get("id_card"));
            return ok("认证信息已提交", null);
        });
        s.on("member_level/get_list", (form, phone) -> ok(new HashMap<>()));
        s.on("user/real_name", (form, phone) -> ok(null));
        s.on("merchant/portrait_verified", (form, phone) -> ok(null));
        s.on("user/nickname", (form, phone) -> ok(null));
        s.on("user/avatar", (form, phone) -> ok(null));
        s.on("user.Login/forgetPassword", (form, phone) -> refuse("请使用短信验证码找回密码"));
        s.on("user/check_code", (form, phone) -> ok(phone));
        s.on("index.Index/index", (form, phone) -> ok(null));
    }

    // ------------------------------------------------------------------ transactions and settlements

    private void registerDeals() {
        s.on("transaction/get_list", (form, phone) -> {
            List<JsonObject> all = select(array("transactions"), o -> phone.equals(str(o, "phone"))
                    && str(o, "product_id").equals(form.get("product_id")) && Records.inPeriod(form.get("date")).test(o));
            Map<String, Object> bean = new HashMap<>();
            bean.put("number", String.valueOf(all.size()));
            bean.put("transaction_money", money(sum(select(array("transactions"), o -> all.contains(o)
                    && "3".equals(str(o, "transaction_status"))), "transaction_money")));
            bean.put("date", form.get("date"));
            bean.put("list", page(all, form));
            return ok(bean);
        });
        s.on("transaction/get_settle_list", (form, phone) -> {
            List<JsonObject> all = select(array("settlements"), o -> phone.equals(str(o, "phone"))
                    && str(o, "product_id").equals(form.get("product_id")) && Records.inPeriod(form.get("date")).test(o));
            Map<String, Object> bean = new HashMap<>();
            bean.put("settle_number", String.valueOf(all.size()));
            bean.put("settle_money", money(sum(all, "settlement_money")));
            bean.put("date", form.get("date"));
            bean.put("list", page(all, form));
            return ok(bean);
        });
        s.on("merchant_income/get_list", (form, phone) -> {
            List<JsonObject> all = select(array("incomes"), o -> phone.equals(str(o, "phone"))
                    && Records.inPeriod(form.get("create_time"), form.get("month")).test(o));
            return ok(Map.of("date", form.getOrDefault("create_time", ""), "list", page(all, form)));
        });
        s.on("transaction/get_info", (form, phone) -> detail(phone, "transactions", form.get("id"), "transaction_money"));
        s.on("transaction/get_settle_info", (form, phone) -> detail(phone, "settlements", form.get("id"), "settlement_money"));
        s.on("merchant_income/get_info", (form, phone) -> detail(phone, "incomes", form.get("id"), "money"));
        s.on("transaction/sign", (form, phone) -> ok(Map.of("qrcode", "")));
    }

    private Map<String, Object> detail(String phone, String kind, String id, String moneyKey) {
        List<JsonObject> found = select(array(kind), o -> phone.equals(str(o, "phone")) && str(o, "id").equals(id));
        if (found.isEmpty()) {
            return refuse("记录不存在");
        }
        JsonObject o = found.get(0);
        Map<String, Object> bean = new HashMap<>();
        bean.put("money", str(o, moneyKey));
        bean.put(moneyKey, str(o, moneyKey));
        // The detail's status is the text itself; the lists send the code.
        bean.put("transaction_status", text(str(o, "transaction_status"), "交易失败", "交易中", "交易成功"));
        bean.put("settlement_status", text(str(o, "settlement_status"), "提交失败", "打款中", "已到账", "待审核", "审核驳回", "待打款", "已退票"));
        bean.put("file_url", s.url("static/splash.png"));
        List<Map<String, Object>> rows = new ArrayList<>();
        String[][] labels = {{"order_no", "订单号"}, {"transaction_type", "交易类型"}, {"card_no", "卡号"},
                {"settle_type", "结算类型"}, {"source", "来源"}, {"create_time", "transactions".equals(kind) ? "交易时间" : "时间"}};
        for (String[] label : labels) {
            if (o.has(label[0])) {
                rows.add(row(label[1], str(o, label[0])));
            }
        }
        bean.put("list", rows);
        return ok(bean);
    }

    private static String text(String code, String... texts) {
        int i = Records.parseInt(code, 0);
        return i >= 1 && i <= texts.length ? texts[i - 1] : code;
    }

    // ------------------------------------------------------------------ cards

    private void registerCards() {
        s.on("get_bank", (form, phone) -> {
            String name = form.getOrDefault("bank_name", "");
            return ok(page(select(array("banks"), o -> str(o, "bank_name").contains(name)), form));
        });
        s.on("merchant/get_settlement_card", (form, phone) -> {
            JsonObject st = merchant(phone).getAsJsonObject("settlement");
            if (st == null) {
                return ok(new HashMap<>());
            }
            Map<String, Object> bean = new HashMap<>();
            for (String k : st.keySet()) {
                bean.put(k, str(st, k));
            }
            bean.put("show_bank_account", mask(str(st, "bank_account"), 4, 4));
            bean.put("link_person", str(st, "payee_name"));
            bean.put("show_link_person", mask(str(st, "payee_name"), 1, 0));
            bean.put("show_phone", mask(str(st, "phone"), 3, 4));
            return ok(bean);
        });
        s.on("merchant/get_merchant_credit_card", (form, phone) -> {
            List<Map<String, Object>> cards = new ArrayList<>();
            JsonArray all = merchant(phone).getAsJsonArray("credit_cards");
            for (JsonObject c : select(all, Records.field("product_id", form.get("product_id")))) {
                Map<String, Object> card = new HashMap<>();
                for (String k : c.keySet()) {
                    card.put(k, str(c, k));
                }
                card.put("show_bank_account", mask(str(c, "bank_account"), 4, 4));
                cards.add(card);
            }
            return ok(cards);
        });
        s.on("merchant/settlement_card_edit", (form, phone) -> {
            String account = form.getOrDefault("bank_account", "");
            if (account.length() < 12 || form.getOrDefault("bank_head_office", "").isEmpty()) {
                return refuse("请填写正确的结算卡信息");
            }
            JsonObject st = merchant(phone).getAsJsonObject("settlement");
            if (st == null) {
                st = new JsonObject();
                merchant(phone).add("settlement", st);
            }
            for (Map.Entry<String, String> e : form.entrySet()) {
                st.addProperty(e.getKey(), e.getValue());
            }
            st.addProperty("edit_status", "1");
            return ok("提交成功，请等待审核", null);
        });
        s.on("merchant/open_ts", (form, phone) -> {
            if (!s.codeMatches(form, "code", form.getOrDefault("type", ""))) {
                return refuse("验证码错误");
            }
            JsonObject p = product(phone, form.get("product_id"));
            if ("2".equals(form.get("source_type"))) {
                JsonObject card = new JsonObject();
                card.addProperty("id", String.valueOf(System.nanoTime()));
                card.addProperty("bank_account_name", form.getOrDefault("bank_account_name", ""));
                card.addProperty("bank_account", form.getOrDefault("bank_account", ""));
                card.addProperty("card_type", "信用卡");
                card.addProperty("product_id", form.getOrDefault("product_id", ""));
                merchant(phone).getAsJsonArray("credit_cards").add(card);
                return ok("信用卡添加成功", null);
            }
            if (p != null) {
                p.addProperty("is_open_ts", "1");
            }
            return ok("T+S开通成功", null);
        });
        s.on("ocr", (form, phone) -> {
            String path = form.getOrDefault("img_path", "");
            if (s.file(path) == null) {
                return refuse("图片不存在");
            }
            // The card number is read from the uploaded file's original name, its run of 12 to 19 digits.
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d{12,19}").matcher(s.originalName(path));
            Map<String, Object> bean = new HashMap<>();
            bean.put("file_path", path);
            bean.put("bank_card_number", m.find() ? m.group() : "");
            return ok(bean);
        });
    }

    // ------------------------------------------------------------------ messages

    private List<JsonObject> messages(String phone, String kind) {
        return select(array("messages"), o -> phone.equals(str(o, "phone")) && kind.equals(str(o, "kind")));
    }

    private static int unread(List<JsonObject> messages) {
        int n = 0;
        for (JsonObject m : messages) {
            n += m.get("is_read").getAsInt() == 0 ? 1 : 0;
        }
        return n;
    }

    private void registerMessages() {
        s.on("message/get_message_num", (form, phone) -> {
            int sys = unread(messages(phone, "system"));
            int income = unread(messages(phone, "income"));
            int score = unread(messages(phone, "score"));
            Map<String, Object> bean = new HashMap<>();
            bean.put("sys_msg_count", sys);
            bean.put("income_count", String.valueOf(income));
            bean.put("rate_msg_count", score);
            bean.put("message_count", sys + income + score);
            return ok(bean);
        });
        s.on("message/get_message_list", (form, phone) -> ok(page(messages(phone, "system"), form)));
        s.on("message/message_income_list", (form, phone) -> ok(page(messages(phone, "income"), form)));
        s.on("message/message_score_list", (form, phone) -> ok(page(messages(phone, "score"), form)));
        s.on("message/edit_read", (form, phone) -> {
            for (JsonObject m : select(array("messages"), o -> phone.equals(str(o, "phone")) && str(o, "id").equals(form.get("message_id")))) {
                m.addProperty("is_read", 1);
                return ok(null);
            }
            return refuse("消息不存在");
        });
        s.on("message/get_user_message_management", (form, phone) -> {
            Map<String, Object> bean = new HashMap<>();
            bean.put("title", "消息通知");
            bean.put("descriptions", "关闭后将不再收到该类通知");
            bean.put("list", array("message_switches"));
            return ok(bean);
        });
        s.on("message/user_message_management_switch", (form, phone) -> {
            for (JsonObject sw : select(array("message_switches"), Records.field("type", form.get("type")))) {
                sw.addProperty("value", form.getOrDefault("is_switch", "0"));
                return ok(null);
            }
            return refuse("通知类型不存在");
        });
    }

    // ------------------------------------------------------------------ help and feedback

    private void registerHelp() {
        s.on("help/index", (form, phone) -> {
            JsonObject help = s.data.getAsJsonObject("help");
            Map<String, Object> bean = new HashMap<>();
            bean.put("help", help.get("categories"));
            bean.put("parent", Map.of("id", "0", "name", "帮助中心"));
            bean.put("service", Map.of("phone", str(s.data, "service_phone"), "time", str(help, "service_time")));
            return ok(bean);
        });
        s.on("help/category_list", (form, phone) -> ok(s.data.getAsJsonObject("help").get("categories")));
        s.on("help/list", (form, phone) -> {
            JsonArray articles = s.data.getAsJsonObject("help").getAsJsonArray("articles");
            Map<String, Object> bean = new HashMap<>();
            bean.put("list", page(select(articles, Records.field("category_id", form.get("category_id"))), form));
            for (JsonObject a : select(articles, o -> str(o, "id").equals(form.get("id")))) {
                bean.put("info", Map.of("id", str(a, "id"), "title", str(a, "title"), "path", s.url(str(a, "path"))));
            }
            return ok(bean);
        });
        s.on("help/solved", (form, phone) -> {
            JsonArray articles = s.data.getAsJsonObject("help").getAsJsonArray("articles");
            for (JsonObject a : select(articles, o -> str(o, "id").equals(form.get("id")))) {
                String key = "1".equals(form.get("type")) ? "solved" : "unsolved";
                a.addProperty(key, a.get(key).getAsInt() + 1);
                return ok("感谢您的反馈", null);
            }
            return refuse("问题不存在");
        });
        s.on("feedback/add", (form, phone) -> {
            String content = form.getOrDefault("content", "").trim();
            if (content.isEmpty() || content.length() > 180) {
                return refuse("反馈内容为1-180个字");
            }
            JsonObject f = new JsonObject();
            f.addProperty("phone", phone);
            f.addProperty("content", content);
            f.addProperty("contact", form.getOrDefault("phone", ""));
            array("feedback").add(Records.stamp(f));
            return ok("提交成功，感谢您的反馈", null);
        });
    }

    // ------------------------------------------------------------------ cash-out and points

    private void registerCash() {
        s.on("merchant_balance/get_info", (form, phone) -> ok(merchant(phone).get("balance")));
        s.on("settle_card/get_settle_card_info", (form, phone) -> {
            JsonObject st = merchant(phone).getAsJsonObject("settlement");
            if (st == null) {
                return refuse("请先绑定结算卡");
            }
            Map<String, Object> bean = new HashMap<>();
            bean.put("id", "1");
            bean.put("bank_name", str(st, "bank_account_name"));
            bean.put("card_number", mask(str(st, "bank_account"), 4, 4));
            bean.put("bank_logo", "");
            return ok(bean);
        });
        s.on("merchant_balance/get_log_list", (form, phone) -> ok(page(select(array("balance_log"), o -> phone.equals(str(o, "phone"))
                && Records.field("bill_type", form.get("bill_type")).test(o)
                && Records.inPeriod(form.get("create_time"), form.get("month")).test(o)), form)));
        s.on("merchant_balance/balance_confirm_sub", (form, phone) -> {
            JsonObject balance = merchant(phone).getAsJsonObject("balance");
            String prefix = "2".equals(form.get("type")) ? "brokerage" : "account";
            double amount = Double.parseDouble(form.getOrDefault("money", "0").isEmpty() ? "0" : form.get("money"));
            double available = Double.parseDouble(str(balance, prefix + "_money"));
            if (amount <= 0 || amount < Double.parseDouble(str(balance, prefix + "_start_money")) / 100 || amount > available) {
                return refuse("提现金额不正确");
            }
            double tax = fee(balance, prefix + "_collection_tax_point", amount);
            double service = fee(balance, prefix + "_withdrawal_service_fee", amount);
            double arrive = amount - tax - service;
            if (arrive <= 0) {
                return refuse("实际到账金额不能低于0元");
            }
            balance.addProperty(prefix + "_money", money(available - amount));
            JsonObject log = new JsonObject();
            log.addProperty("id", String.valueOf(System.nanoTime()));
            log.addProperty("phone", phone);
            log.addProperty("type", "2");
            log.addProperty("bill_type", "2");
            log.addProperty("money", money(amount));
            log.addProperty("transaction_number", "W" + System.currentTimeMillis());
            array("balance_log").add(Records.stamp(log));
            JsonObject st = merchant(phone).getAsJsonObject("settlement");
            Map<String, Object> bean = new HashMap<>();
            bean.put("money", money(amount));
            bean.put("true_money", money(arrive));
            bean.put("collection_fee", money(tax));
            bean.put("service_fee", money(service));
            bean.put("card_info", st == null ? "" : str(st, "bank_account_name") + "(" + str(st, "bank_account").substring(Math.max(0, str(st, "bank_account").length() - 4)) + ")");
            bean.put("end_date", java.time.LocalDate.now().plusDays(1).toString());
            return ok(bean);
        });
        s.on("merchant_score/get_info", (form, phone) -> {
            int score = merchant(phone).has("score") ? merchant(phone).get("score").getAsInt() : 0;
            List<JsonObject> log = select(array("score_log"), o -> phone.equals(str(o, "phone")));
            int used = 0;
            for (JsonObject o : log) {
                used += "2".equals(str(o, "type")) ? Integer.parseInt(str(o, "score")) : 0;
            }
            Map<String, Object> bean = new HashMap<>();
            bean.put("score", String.valueOf(score));
            bean.put("use_score", String.valueOf(used));
            bean.put("sum_score", String.valueOf(score + used));
            bean.put("score_rule", s.data.get("score_rule"));
            return ok(bean);
        });
        s.on("merchant_score/get_log_list", (form, phone) -> ok(page(select(array("score_log"), o -> phone.equals(str(o, "phone"))
                && Records.field("type", form.get("bill_type")).test(o)
                && Records.inPeriod(form.get("create_time"), form.get("month")).test(o)), form)));
        s.on("merchant_score/get_log_info", (form, phone) -> {
            for (JsonObject o : select(array("score_log"), x -> phone.equals(str(x, "phone")) && str(x, "id").equals(form.get("id")))) {
                return ok(o);
            }
            return refuse("记录不存在");
        });
    }

    /** A fee: type "1" is a fixed amount in fen, otherwise a rate in ten-thousandths of the amount. */
    private static double fee(JsonObject balance, String key, double amount) {
        double value = Double.parseDouble(str(balance, key).isEmpty() ? "0" : str(balance, key));
        return "1".equals(str(balance, key + "_type")) ? value / 100 : value * amount / 10000;
    }

    // ------------------------------------------------------------------ terminals and payments

    private void registerTerminals() {
        s.on("terminal/get_terminal_list", (form, phone) -> ok(select(merchant(phone).getAsJsonArray("terminals"),
                Records.field("merchant_id", form.get("merchant_id")))));
        s.on("terminal/terminal_bind", (form, phone) -> {
            String sn = form.getOrDefault("terminal_sn", "").trim().toUpperCase(java.util.Locale.ROOT);
            if (sn.isEmpty()) {
                return refuse("请输入终端序列号");
            }
            for (JsonElement e : s.data.getAsJsonObject("merchants").entrySet().stream().map(Map.Entry::getValue)
                    .toArray(JsonElement[]::new)) {
                JsonArray terms = e.getAsJsonObject().getAsJsonArray("terminals");
                if (terms != null && !select(terms, Records.field("terminal_sn", sn)).isEmpty()) {
                    return refuse("该终端已被绑定");
                }
            }
            JsonObject t = new JsonObject();
            t.addProperty("terminal_sn", sn);
            t.addProperty("terminal_model", "P2000");
            t.addProperty("terminal_img", "");
            t.addProperty("bind_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            JsonObject merchant = merchant(phone);
            if (!merchant.has("terminals")) {
                merchant.add("terminals", new JsonArray());
            }
            String number = form.getOrDefault("merchant_number", "");
            for (Map.Entry<String, JsonElement> p : merchant.getAsJsonObject("products").entrySet()) {
                if (!p.getValue().isJsonNull() && number.equals(str(p.getValue().getAsJsonObject(), "merchant_number"))) {
                    t.addProperty("merchant_id", str(p.getValue().getAsJsonObject(), "merchant_id"));
                    p.getValue().getAsJsonObject().addProperty("is_bind", "1");
                }
            }
            merchant.getAsJsonArray("terminals").add(t);
            return ok("绑定成功", null);
        });
        s.on("transaction/get_main_key", (form, phone) -> key(form, false));
        s.on("transaction/get_main_and_work_key", (form, phone) -> key(form, true));
        s.on("transaction/create_pay_order", (form, phone) -> {
            double amount = Double.parseDouble(form.getOrDefault("money", "0").isEmpty() ? "0" : form.get("money"));
            if (amount <= 0) {
                return refuse("金额不正确");
            }
            JsonObject tx = new JsonObject();
            tx.addProperty("id", String.valueOf(System.nanoTime()));
            tx.addProperty("phone", phone);
            tx.addProperty("product_id", "3");
            tx.addProperty("transaction_money", money(amount > 1000 * 100 ? amount / 100 : amount));
            tx.addProperty("transaction_type", form.getOrDefault("pay_model", ""));
            String model = form.getOrDefault("pay_model", "");
            tx.addProperty("transaction_status", model.equals("03") ? "2" : "3");
            array("transactions").add(Records.stamp(tx));
            if (model.equals("03")) {
                return ok(Map.of("qrcode", s.url("static/pay/" + str(tx, "id"))));
            }
            return ok("交易成功", null);
        });
    }

    private Map<String, Object> key(Map<String, String> form, boolean withWorkKey) {
        JsonObject keys = s.data.getAsJsonObject("master_keys");
        String sn = form.getOrDefault("terminal_sn", "");
        if (!keys.has(sn)) {
            return refuse("终端未登记");
        }
        String key = keys.get(sn).getAsString();
        Map<String, Object> bean = new HashMap<>();
        bean.put("termMainKey", key + kcv(key));
        if (withWorkKey) {
            bean.put("workKey", "11111111111111112222222222222222");
        }
        return ok(bean);
    }

    /** The key's check value: the first four bytes of zeros encrypted with it, as hex. */
    private static String kcv(String hexKey) {
        try {
            byte[] key = new byte[24];
            for (int i = 0; i < 16; i++) {
                key[i] = (byte) Integer.parseInt(hexKey.substring(2 * i, 2 * i + 2), 16);
            }
            System.arraycopy(key, 0, key, 16, 8);
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("DESede/ECB/NoPadding");
            c.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "DESede"));
            byte[] out = c.doFinal(new byte[8]);
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                hex.append(String.format("%02X", out[i]));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
