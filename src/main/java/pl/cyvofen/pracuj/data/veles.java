/*
 * Groups int code sets by area: offer apply types, job alert channels and frequencies, and file
 * policies, policy descriptors and validation results. Each holder sets its blank final fields to
 * zero in a static block and then calls its own native nativeFill, so the fields are assigned when
 * the class first loads. The private constructors throw, which keeps the classes from being
 * instantiated.
 */
package pl.cyvofen.pracuj.data;

public class veles {
    static public class offer {
        /**
         * Apply types for an offer; all four fields are blank finals, so code reading them gets
         * the values held in the class at run time.
         */
        static public class EApply {
            public static final int None;
            public static final int ATS;
            public static final int Strefa;
            public static final int Erecruiter;

            static {
                None = 0;
                ATS = 0;
                Strefa = 0;
                Erecruiter = 0;
                nativeFill();
            }
            private EApply() {
                throw new IllegalStateException("Enum class");
            }

            /**
             * Public, unlike the private nativeFill of the error code classes, so other Java code
             * can call it again after class loading.
             */
            public static native void nativeFill();
        }
    }

    static public class jobalert {
        /**
         * Job alert channels: mail and push.
         */
        static public class EChannel {
            public static final int Mail;
            public static final int Push;

            static {
                Mail = 0;
                Push = 0;
                nativeFill();
            }
            private EChannel() {
                throw new IllegalStateException("Enum class");
            }

            public static native void nativeFill();
        }

        /**
         * Job alert frequencies: none, daily and weekly.
         */
        static public class EFrequency {
            public static final int None;
            public static final int Daily;
            public static final int Weekly;

            static {
                None = 0;
                Daily = 0;
                Weekly = 0;
                nativeFill();
            }
            private EFrequency() {
                throw new IllegalStateException("Enum class");
            }

            public static native void nativeFill();
        }
    }

    static public class file {
        /**
         * Policy codes for profile CV files and other profile files.
         */
        static public class EPolicy {
            public static final int ProfileCV;
            public static final int ProfileOther;

            static {
                ProfileCV = 0;
                ProfileOther = 0;
                nativeFill();
            }
            private EPolicy() {
                throw new IllegalStateException("Enum class");
            }

            public static native void nativeFill();
        }

        /**
         * Eight descriptor codes for file kinds, including Unknown; all are blank finals set in
         * the static block.
         */
        static public class EPolicyDescriptor {
            public static final int CV;
            public static final int Certificate;
            public static final int CoverLetter;
            public static final int LocalProfileCV;
            public static final int Other;
            public static final int Portfolio;
            public static final int Reference;
            public static final int Unknown;

            static {
                CV = 0;
                Certificate = 0;
                CoverLetter = 0;
                LocalProfileCV = 0;
                Other = 0;
                Portfolio = 0;
                Reference = 0;
                Unknown = 0;
                nativeFill();
            }
            private EPolicyDescriptor() {
                throw new IllegalStateException("Enum class");
            }

            public static native void nativeFill();
        }

        static public class EValidation {
            /**
             * Valid is a compile-time constant zero that javac copies into the code that reads it,
             * while Extension and Size are blank finals read at run time.
             */
            public static final int Valid = 0;
            public static final int Extension;
            public static final int Size;

            static {
                Extension = 0;
                Size = 0;
                nativeFill();
            }
            private EValidation() {
                throw new IllegalStateException("Enum class");
            }

            public static native void nativeFill();
        }
    }
}
