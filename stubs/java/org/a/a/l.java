// Obfuscated name of joda-time's org.joda.time.LocalDate (served; final, so this wraps one):
// c = isBefore, d = getYear, e = getMonthOfYear, f = getDayOfMonth; toString() is yyyy-MM-dd.
package org.a.a;

import org.joda.time.LocalDate;

public final class l {
    private final LocalDate date;

    /** 今天 */
    public l() {
        date = new LocalDate();
    }

    /** "yyyy-MM-dd" 字符串、joda LocalDate、Date 等，同 LocalDate(Object) */
    public l(Object instant) {
        date = instant instanceof l ? ((l) instant).date : new LocalDate(instant);
    }

    public LocalDate toLocalDate() {
        return date;
    }

    public boolean c(l other) {
        return date.isBefore(other.date);
    }

    public int d() {
        return date.getYear();
    }

    public int e() {
        return date.getMonthOfYear();
    }

    public int f() {
        return date.getDayOfMonth();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof l && date.equals(((l) o).date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }

    @Override
    public String toString() {
        return date.toString();
    }
}
