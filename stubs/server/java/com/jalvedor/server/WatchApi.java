package com.jalvedor.server;

import java.util.ArrayList;
import java.util.List;

/** The watch tab's endpoints: the article list by type, and an article's hit count. */
class WatchApi {
    static void register(StandInServer server) {
        // {type "0"/"1", pageRow, pageNum}: that type's articles, newest first, one page of them.
        server.on("LOOK_SPOT", call -> {
            if (call.store.articlesDown) {
                return Reply.fail(Reply.FAILED, "看点暂时无法加载", null);
            }
            List<Store.Article> list = new ArrayList<>();
            for (Store.Article article : call.store.articles) {
                if (article.type.equals(call.get("type")) && "0".equals(article.deleteStatus)) {
                    list.add(article);
                }
            }
            list.sort((a, b) -> b.createTime.compareTo(a.createTime));
            return Reply.ok(Reply.page(list, call));
        });
        // {id, hits}: one more hit for that article, whatever count the app sends.
        server.on("UPDATE_HITS_SPOT", call -> {
            for (Store.Article article : call.store.articles) {
                if (article.id.equals(call.get("id")) && "0".equals(article.deleteStatus)) {
                    article.hits++;
                    return Reply.ok("");
                }
            }
            return Reply.fail("没有这篇看点");
        });
    }
}
