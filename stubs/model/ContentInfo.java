/*
 * Ten public string fields describe the content, and toString prints each one with its name.
 */
package model;

/** Stand-in for the overlay SDK's (Maxtap's) content description, filled by ContentInfoParser. */
public class ContentInfo {
    public String clientName;
    public String contentId;
    public String contentName;
    public String showName;
    public String contentLanguage;
    public String advertiserName;
    public String gender;
    public String articleType;
    public String category;
    public String subcategory;

    @Override
    public String toString() {
        return "ContentInfo{clientName='" + clientName + "', contentId='" + contentId + "', contentName='" + contentName
                + "', showName='" + showName + "', contentLanguage='" + contentLanguage + "', advertiserName='"
                + advertiserName + "', gender='" + gender + "', articleType='" + articleType + "', category='"
                + category + "', subcategory='" + subcategory + "'}";
    }
}
