import java.util.ArrayList;
import java.util.Random;

/**
 * A class which provides functionality to many games, this class is used for the creation of names or full names.
 */
public class CreateNames
{
    /**
     * These arrays are read three ways: by random pick, by index and whole through the getAll
     * methods. Callers using the index getters depend on this order.
     */
    private String[] firstNames = {"Rowan", "Leo", "Michael", "Benjy", "Jefferey", "Bob", "Lisa",
                                     "Aaliyah", "Sam", "Jain", "Kimbra", "Christine", "Ivanovic"};
    private String[] lastNames = {"Hartwell", "Smith", "Johnson", "Gregory", "Stanley",
                                 "Yeo", "Kölling", "Raphael"};
    private String[] sponNames = {"Super Steel", "Guggle", "Samsmug", "Doc. Donalds", "Amazing", "Rubble","Yike",
                                  "Microstone", "Ding", "Appeal", "King's College London", "Santorder", "Hello Doggy", "RFC"};
    private String[] teamNames = {"Trojan Motorsport", "Remax", "Spinners Racing", "Prime", "Victadores", "Yeo Youghurt Racing", 
                                    "Skidmarks", "Blue Rhinos", "Sonnyshine Motorsports", "Crepe Racing", "Crepe juniors"};

    /**
     * Constructor does nothing
     */
    public CreateNames()
    {
    
    }
    
    /**
     * Get a random first name
     * @return a random first name
     */
    public String getRandomFirstName(){
        // A new Random is made per call. Picks are uniform over the array, so each of the 13 first
        // names has a 1 in 13 chance.
        Random random = new Random();
        int num = random.nextInt(firstNames.length);
        return firstNames[num];
    }
    
    /**
     * Get a random last name
     * @return a random last name
     */
    public String getRandomLastName(){
        Random random = new Random();
        int num = random.nextInt(lastNames.length);
        return lastNames[num];
    }
    
    /**
     * Get a random sponsor's company name
     * @return a random sponsor's company name
     */
    public String getRandomSponsorName(){
        Random random = new Random();
        int num = random.nextInt(sponNames.length);
        return sponNames[num];
    }
    
    /**
     * Get a random team's name
     * @return a random team's name
     */
    public String getRandomTeamName(){
        Random random = new Random();
        int num = random.nextInt(teamNames.length);
        return teamNames[num];
    }
    
    /**
     * Get a list of size n of unique teams
     * @param num the maximum number of teams supplied
     * @return a list of teams with no duplicates
     */
    public ArrayList<String> getNRandomTeams(int num){
        // Returns min(num, teamNames.length) distinct names, and num of 0 or less gives an empty
        // list. For example, num 15 gives all 11 names in random order.
        ArrayList<String> newTeams = new ArrayList<>();
        for (int i=0; i<num && i<teamNames.length; i++){
            String t = "";
            boolean match = true;
            // Draws again until the name is not already in the list. teamNames must stay free of
            // duplicate entries; otherwise the last pick could find no unused name and loop
            // forever. Retries grow as the list fills: for the 11th of 11 names, each draw
            // succeeds 1 time in 11.
            while(match){
                t = getRandomTeamName();
                match = newTeams.contains(t);
            }
            newTeams.add(t);
        }
        return newTeams;
    }
    
    /**
     * Get a first name from the list of first names
     * @param num the index of the first name required
     * @return the first name specified, null if index is out or range
     */
    public String getFirstName(int num){
        // Any index outside the array, including a negative one, yields null instead of an
        // exception. The other three index getters behave the same way.
        try{
            return firstNames[num];
        }
        catch(ArrayIndexOutOfBoundsException e){
            return null;
        }
        
    }
    
    /**
     * Get a last name from the list of last names
     * @param num the index of the last name required
     * @return the last name specified, null if index is out or range
     */
    public String getLastName(int num){
        try{
            return lastNames[num];
        }
        catch(ArrayIndexOutOfBoundsException e){
            return null;
        }
        
    }
    
    /**
     * Get a sponsor name from the list of sponsor names
     * @param num the index of the sponsor name required
     * @return the sponsor name specified, null if index is out or range
     */
    public String getSponsorName(int num){
        try{
            return sponNames[num];
        }
        catch(ArrayIndexOutOfBoundsException e){
            return null;
        }
        
    }
    
    /**
     * Get a team name from the list of team names
     * @param num the index of the team name required
     * @return the team name specified, null if index is out or range
     */
    public String getTeamName(int num){
        try{
            return teamNames[num];
        }
        catch(ArrayIndexOutOfBoundsException e){
            return null;
        }
        
    }
    
    /**
     * Get a random full name
     * @return random combination of a first and last name
     */
    public String getRandomFullName(){
        // For example "Leo Smith". The two halves are drawn independently, giving 13 × 8 = 104
        // possible combinations.
        String name = getRandomFirstName() + " " + getRandomLastName();
        return name;
    }
    
    /**
     * Return list of all firstnames
     * @return first names list
     */
    public String[] getAllFirsts(){
        // Returns the field itself, not a copy, so writing into the returned array changes later
        // random and index lookups. The same holds for the other getAll methods.
        return firstNames;
    }
    
    /**
     * Return list of all last names
     * @return last names list
     */
    public String[] getAllLasts(){
        return lastNames;
    }
    
    /**
     * Return list of all sponsor names
     * @return sponsor names list
     */
    public String[] getAllSponsors(){
        return sponNames;
    }
    
    /**
     * Return list of all team names
     * @return team names list
     */
    public String[] getAllTeams(){
        return teamNames;
    }
}
