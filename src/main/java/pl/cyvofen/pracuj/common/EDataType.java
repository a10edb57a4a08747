/*
 * Lists dictionary kinds, each with an explicit integer code that toInt returns instead of the
 * ordinal: CategoryDictionary has ordinal 5 but code 9.
 */
package pl.cyvofen.pracuj.common;

public enum EDataType {
	LocationDictionary(0),
	EducationLevelDictionary(1),
	FieldOfStudyDictionary(2),
	LanguageDictionary(3),
	LanguageLevelDictionary(4),
	CategoryDictionary(9),
	EmploymentFormDictionary(5),
	EmploymentLevelDictionary(6),
	EmploymentTypeDictionary(7),
	LinkTypeDictionary(8);

	private final int mValue;

	private EDataType(int value) {
		mValue = value;
	}

	public int toInt() {
		return mValue;
	}
}
