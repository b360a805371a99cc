/*
 * Wraps a single name string as an IndexableEntity for the indexablerv library. The library reads
 * the index field and may replace it, and it passes back a pinyin that this class throws away.
 */
package com.jalvedor.util.selectcity;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * AllCityAdapter的一项：城市名(nick)，按它的拼音建索引
 */
public class UserEntity implements IndexableEntity {
    private String nick;

    public UserEntity(String nick) {
        this.nick = nick;
    }

    public String getNick() {
        return nick;
    }

    @Override
    public String getFieldIndexBy() {
        return nick;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        nick = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        // 拼音只给索引库排序用，这里不保存
    }
}
