package me.yokeyword.indexablerv;

/**
 * Stand-in for indexablerv's IndexableEntity (me.yokeyword.indexablerv), which no registry serves:
 * an item of an indexed list. getFieldIndexBy gives the text it is sorted and indexed by, and the
 * adapter hands the pinyin of that text back. The setters default to doing nothing, so an entity
 * needs to keep only what it uses.
 */
public interface IndexableEntity {
    String getFieldIndexBy();

    /**
     * indexablerv declares both setters abstract; here they do nothing.
     */
    default void setFieldIndexBy(String indexBy) {
    }

    default void setFieldPinyinIndexBy(String pinyin) {
    }
}
