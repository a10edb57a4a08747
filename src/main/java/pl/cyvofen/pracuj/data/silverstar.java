/*
 * Read-only holders for agreement data: an Item carries an id, a key flag, a code, a title, text,
 * extended text and an array of Link entries, and each Link has a text, an href and an in-text
 * flag. Both constructors are private, so in Java only code inside the outer silverstar class can
 * create them. All fields are final and are exposed through getters only.
 */
package pl.cyvofen.pracuj.data;

public class silverstar {
    static public class agreement {
        static public class Item {
            private final int mId;
            private final boolean mKeyBased;
            private final String mCode;
            private final String mTitle;
            private final String mText;
            private final String mExtendedText;
            /**
             * getLinks returns this same array object, so a caller that writes into it changes
             * this Item.
             */
            private final Link[] mLinks;

            private Item(int id, boolean keyBased, String code, String title, String text,
                         String extendedText, Link[] links) {
                this.mId = id;
                this.mKeyBased = keyBased;
                this.mCode = code;
                this.mTitle = title;
                this.mText = text;
                this.mExtendedText = extendedText;
                this.mLinks = links;
            }

            public String getCode() {
                return mCode;
            }

            public String getExtendedText() {
                return mExtendedText;
            }

            public int getId() {
                return mId;
            }

            public boolean getKeyBased() {
                return mKeyBased;
            }

            public Link[] getLinks() {
                return mLinks;
            }

            public String getText() {
                return mText;
            }

            public String getTitle() {
                return mTitle;
            }
        }

        static public class Link {
            private final String mText;
            private final String mHref;
            private final boolean mInText;

            /**
             * Private like Item's constructor; the fields cannot change after it runs.
             */
            private Link(String text, String href, boolean inText) {
                this.mText = text;
                this.mHref = href;
                this.mInText = inText;
            }

            public String getHref() {
                return mHref;
            }

            public boolean getInText() {
                return mInText;
            }

            public String getText() {
                return mText;
            }
        }
    }
}
