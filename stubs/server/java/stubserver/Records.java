/*
 * Stand-in for the app's backend (see MerchantServer): dated records and paging over them.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Records {
    static final int PAGE_SIZE = 10;

    private Records() {
    }

    /** Gives each record of the array its date from days_ago: create_time, date and create_time_day. */
    static void date(JsonArray records) {
        if (records == null) {
            return;
        }
        for (JsonElement e : records) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("days_ago")) {
                String day = LocalDate.now().minusDays(o.get("days_ago").getAsInt()).toString();
                o.addProperty("date", day);
                o.addProperty("create_time_day", day);
                o.addProperty("create_time", day + " " + State.str(o, "time"));
            }
        }
    }

    static JsonObject stamp(JsonObject o) {
        String now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        o.addProperty("date", now.substring(0, 10));
        o.addProperty("create_time_day", now.substring(0, 10));
        o.addProperty("create_time", now);
        return o;
    }

    static List<JsonObject> select(JsonArray records, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        if (records != null) {
            for (JsonElement e : records) {
                if (keep.test(e.getAsJsonObject())) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        out.sort((a, b) -> State.str(b, "create_time").compareTo(State.str(a, "create_time")));
        return out;
    }

    /** Keeps the records of the day (yyyy-MM-dd) or month (yyyy-MM) asked for; none asked keeps all. */
    static Predicate<JsonObject> inPeriod(String... periods) {
        return o -> {
            for (String period : periods) {
                if (period != null && !period.isEmpty()) {
                    return State.str(o, "create_time").startsWith(period);
                }
            }
            return true;
        };
    }

    static Predicate<JsonObject> field(String key, String value) {
        return o -> value == null || value.isEmpty() || value.equals(State.str(o, key));
    }

    /** The page asked for, counted from 1; past the end it is empty. */
    static List<JsonObject> page(List<JsonObject> all, Map<String, String> form) {
        int page = Math.max(1, parseInt(form.get("page"), 1));
        int size = parseInt(form.get("limit"), PAGE_SIZE);
        int from = (page - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    static int parseInt(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    static double sum(List<JsonObject> records, String key) {
        double total = 0;
        for (JsonObject o : records) {
            total += Double.parseDouble(State.str(o, key).isEmpty() ? "0" : State.str(o, key));
        }
        return total;
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }
}
