/*
 * Read-only source of list rows: getCount reports how many rows exist, and getItem returns the row
 * at a position as an immutable ItemData holding an avatar resource, a name and a status.
 */
package melrirex.asiri.com.scienceanimpro;

import kotlin.jvm.internal.Intrinsics;

public interface DataSet {

    int getCount();

    ItemData getItem(int position);

    /**
     * Value holder compared on all three fields; status has no getter and appears only in equals,
     * hashCode and toString.
     */
    final class ItemData {

        private final int avatar;

        private final String userName;

        private final String status;

        public ItemData(int avatar, String userName, String status) {
            this.avatar = avatar;
            this.userName = userName;
            this.status = status;
        }

        public final int getAvatar() {
            return avatar;
        }

        public final String getUserName() {
            return userName;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ItemData) {
                    ItemData itemData = (ItemData) other;
                    // Intrinsics.areEqual treats two nulls as equal, so rows with a null name or
                    // status can still match.
                    if (avatar == itemData.avatar && Intrinsics.areEqual(userName, itemData.userName) && Intrinsics.areEqual(status, itemData.status)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Nulls hash as 0; for example, avatar 2 with a null name and null status gives
            // (2*31+0)*31+0 = 1922.
            int hashCode = ((avatar * 31) + (userName != null ? userName.hashCode() : 0)) * 31;
            return hashCode + (status != null ? status.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ItemData(avatar=" + avatar + ", userName=" + userName + ", status=" + status + ")";
        }
    }
}
