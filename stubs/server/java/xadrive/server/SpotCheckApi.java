// Backend stand-in, spot checks: the driver's spot checks (section "samplings") page by page, and a
// check's photos sent for review (status 1 待上传 -> 2 已提交).
package xadrive.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SpotCheckApi extends Api {

    @Override
    public void register(Router router) {
        router.add("api/sampling_list", this::samplingList);
        router.add("api/upload_sampling_pictures", this::uploadSamplingPictures);
    }

    /** p (from 1) and pageNum; newest first; data {list:[{id, create_time, status, fileurls}]}. */
    private JsonObject samplingList(Request r) {
        String phone = r.driver().get("phone").getAsString();
        List<JsonObject> mine = new ArrayList<>();
        JsonArray all = r.state.list("samplings");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject s = all.get(i).getAsJsonObject();
            if (phone.equals(s.get("driver").getAsString())) {
                mine.add(s);
            }
        }
        JsonArray page = new JsonArray();
        for (JsonElement e : page(r, mine)) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.remove("driver");
            page.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", page);
        return ok(data);
    }

    /** id and fileurls[0], fileurls[1]: only a check of this driver still waiting for photos. */
    private JsonObject uploadSamplingPictures(Request r) {
        String phone = r.driver().get("phone").getAsString();
        JsonObject s = r.state.find("samplings", "id", r.param("id"));
        if (s == null || !phone.equals(s.get("driver").getAsString())) {
            return fail("抽检不存在");
        }
        if (s.get("status").getAsInt() != 1) {
            return fail("该抽检已提交");
        }
        JsonArray urls = new JsonArray();
        for (int i = 0; i < 2; i++) {
            String url = r.param("fileurls[" + i + "]");
            if (!url.isEmpty()) {
                urls.add(url);
            }
        }
        if (urls.size() == 0) {
            return fail("请上传抽检照片");
        }
        s.add("fileurls", urls);
        s.addProperty("status", 2);
        return ok("上传成功", null);
    }
}
