/*
 * A stateless comparator that orders contacts by their letters string. Entries starting with A–Z,
 * in either case, come before all others, and within each group strings compare ignoring case.
 */
package com.elrivia.baiyaohealth.util.pinyin;

import com.elrivia.baiyaohealth.model.ContactsBean;

import java.util.Comparator;

/**
 * 联系人按拼音（letters）排序；不以字母开头的（"#" 组）排在最后。
 */
public class PinyinComparator implements Comparator<ContactsBean> {

    private static final PinyinComparator INSTANCE = new PinyinComparator();

    public static PinyinComparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(ContactsBean o1, ContactsBean o2) {
        String l1 = o1.getLetters();
        String l2 = o2.getLetters();
        boolean alpha1 = startsWithLetter(l1);
        boolean alpha2 = startsWithLetter(l2);
        if (alpha1 != alpha2) {
            // For "li" against "#abc", only the first starts with a letter, so the result is -1
            // and "li" sorts first.
            return alpha1 ? -1 : 1;
        }
        return l1.compareToIgnoreCase(l2);
    }

    private static boolean startsWithLetter(String s) {
        char c = Character.toUpperCase(s.charAt(0));
        return c >= 'A' && c <= 'Z';
    }
}
