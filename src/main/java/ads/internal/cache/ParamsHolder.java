/*
 * Mutable holder grouping a name with two Param values. The static getters read the fields from
 * the holder passed in, not from this, and throw NullPointerException if that holder is null.
 */
package ads.internal.cache;

public final class ParamsHolder {
            public String name;
            public Param first, second;

            public ParamsHolder(String name, Param first, Param second) {
                this.name = name;
                this.first = first;
                this.second = second;
            }

            public static Param getSecond(ParamsHolder holder) {
                return holder.second;
            }

            public static Param getFirst(ParamsHolder holder) {
                return holder.first;
            }

            public static String getName(ParamsHolder holder) {
                return holder.name;
            }
        }
