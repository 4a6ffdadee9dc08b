// Stand-in for Realm's io.realm.RealmQuery: equality conditions on fields, compared by
// reflection against the stored objects.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A stored object matches only if every condition holds, each compared with equals, so a null
 * value matches only null fields. An unknown field name fails in equalTo itself, not later in
 * findAll.
 */
public class RealmQuery<E extends RealmModel> {

    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return condition(field, value);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return condition(field, value);
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return condition(field, value);
    }

    private RealmQuery<E> condition(String field, Object value) {
        fields.add(Realm.field(clazz, field));
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> matched = new ArrayList<>();
        for (E e : Realm.stored(clazz)) {
            if (matches(e)) {
                matched.add(e);
            }
        }
        return new RealmResults<>(matched);
    }

    private boolean matches(E e) {
        try {
            for (int i = 0; i < fields.size(); i++) {
                Object v = fields.get(i).get(e);
                if (v == null ? values.get(i) != null : !v.equals(values.get(i))) {
                    return false;
                }
            }
            return true;
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
