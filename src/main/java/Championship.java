/*
 * Runs racing seasons for the player's team against generated rivals. newChampionship picks the
 * tracks and builds opponents with evenly spread levels. runRace plays one race in three stages
 * that each add to every team's race speed, then ranks by speed, awards points, re-ranks by points
 * and prints the standings. updateTeam and seasonEnd turn the result and championship position
 * into morale, health, skill and money changes for the main team's driver, staff and sponsor. The
 * shared teams list is reordered in place by each ranking, and raceIndex advances once per race
 * until isSeasonOver. setTeam must be called before newChampionship, which dereferences the main
 * team.
 */
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

public class Championship{
    /**
     * After newChampionship the main team is first; the ranking methods then reorder this list in
     * place, so an index means a race or points position only right after the matching sort.
     */
    private ArrayList<Team> teams = new ArrayList<>();
    private int numTeams;
    private int numRaces;
    private CreateNames CN = new CreateNames();
    private Team mainTeam;
    private PrintNice P = new PrintNice();
    private Scanner reader = new Scanner(System.in);
    /**
     * Index i holds the points for position i+1; the 11th place and below score nothing.
     */
    private final int[] pointsHandOut = new int[] {25,18,15,12,10,8,6,4,2,1};
    private int raceIndex = 0;
    private int raceTime = 90*60;//base time in seconds
    /**
     * Drawn once per race and added to every team's time, so it shifts all times equally; the gaps
     * between teams come from race speed alone.
     */
    private double randTime = 0;
    /**
     * A team with race speed s gets 70 - 70*s seconds added; s = 0.5 adds 35 seconds.
     */
    private int bufferTime = 70;
    private int season = 0;
    /**
     * Lowest and highest levels given to generated opponents.
     */
    private double min = 0.4;
    private double max = 0.85;
    /**
     * Reset at the start of runRace, set by midRace for the main team, and read by updateTeam
     * afterwards.
     */
    private boolean driverLikedSetup;
    private Tracks allTracks = new Tracks();
    private ArrayList<String> tracks;

    public void setTeam(Team t){
        this.mainTeam = t;
    }

    public Team getTeam(){
        return this.mainTeam;
    }

    /*sets up a new championship*/
    public void newChampionship(){
        this.season++;

        // Tracks are chosen before any race, and raceIndex restarts at the first of them.
        this.tracks = allTracks.getNRandomTracks(this.numRaces);
        this.raceIndex = 0;

        String[] allTeams = CN.getAllTeams();
        // The team count is clamped to the number of available names, so asking for more teams
        // than there are names still works.
        if(this.numTeams>allTeams.length){this.numTeams = allTeams.length;}

        // The main team starts the season in last place with no points.
        mainTeam.setPosition(numTeams);
        mainTeam.setOpponents(this.numTeams-1);
        mainTeam.setPoints(0);
        // Each season starts from an empty list, so last season's teams are not carried over.
        teams.clear();
        teams.add(mainTeam);//adding my team
        ArrayList<String> teamNames = CN.getNRandomTeams(this.numTeams-1);
        for(int i = 0; i<this.numTeams-1;i++){
            String name = teamNames.get(i);
            // Evenly spaced levels, e.g. 5 opponents get 0.4, 0.5125, 0.625, 0.7375 and 0.85; a
            // lone opponent gets min.
            double lvl = teamNames.size()>1 ? (i*(max-min))/(teamNames.size()-1) + min : min;
            Team team = new Team(name, lvl, 0.1);
            team.setOpponents(this.numTeams-1);
            teams.add(team);
        }
    }

    public String getCurrentRace(){
        return tracks.get(raceIndex);
    }

    public int getRaceIndex(){
        return this.raceIndex;
    }

    public void runRace(){
        // randomPerc(1) lies strictly between -1 and 1, so the shared offset stays within about
        // ±599 seconds.
        randTime = 600*randomPerc(1);
        driverLikedSetup = false;
        String s;
        try{
            s = tracks.get(raceIndex);
        }catch (ArrayIndexOutOfBoundsException e){
            return;
        }
        output("running race...");

        if(mainTeam.checkIfNew()){output("At each stage of the race press enter to continue");}

        // The stages must run in this order: earlyRace resets each speed and retirement flag, and
        // lateRace applies the final scaling. Each readline waits for the player to press enter.
        earlyRace();
        readline();

        midRace();
        readline();

        lateRace();
        readline();

        // Sorting by speed before addPoints makes list index equal finishing position. raceIndex
        // is advanced only after addPoints, which prints the current track name.
        raceRankTeams();
        addPoints();
        readline();
        pointsRankTeams();
        raceIndex++;
        // After the final race the standings are not printed here, and positions are not
        // refreshed, until seasonEnd calls pointsLeaderBoard.
        if(!isSeasonOver()){
            pointsLeaderBoard();
            readline();
        }
    }

    public void updateTeam(){
        Driver d = mainTeam.getDriver();
        Staff st = mainTeam.getStaff();
        Sponsor sp = mainTeam.getSponsor();

        //health lost from racing
        double remove = 0.09 + randomPerc(0.045) + 0.045;
        output("Your driver lost " + round(remove*100) + "% health from racing");
        d.changeHealth(-remove);

        //morale goes up or down depending on whether the driver liked the setup
        double add = 0.015 + randomPerc(0.0075) + 0.0075;
        if(driverLikedSetup){
            d.changeMorale(add);
            output("Your driver was happy with the setup, so their morale improves by " + round(add*100) + "%");
        }else{
            d.changeMorale(-add);
            output("Your driver was unhappy with the setup, so their morale drops by " + round(add*100) + "%");
        }

        //driver morale on overperforming
        add = 0.02 + randomPerc(0.01) + 0.01;
        // This compares against race speed after lateRace's scaling. With level 0.6 and speed
        // 0.58, 0.6 < 0.63, so morale rises.
        if(d.getLevel()<mainTeam.getRaceSpeed()+0.05){
            d.changeMorale(add);
            output("The driver feels they outperformed themselves, so morale improves by " + round(add*100) + "%");
        }else{
            d.changeMorale(-add);
            output("The driver feels the car let them down, so morale drops by " + round(add*100) + "%");
        }
        //staff morale on overperforming
        add = 0.02 + randomPerc(0.01) + 0.01;
        if(st.getLevel()<mainTeam.getRaceSpeed()+0.05){
            st.changeMorale(add);
            output("The staff feel that was the best they could do, so morale improves by " + round(add*100) + "%");
        }else{
            st.changeMorale(-add);
            output("The team is throughly disappointed, so morale drops by " + round(add*100) + "%");
        }
        output(" ");

        //low morale wears down skills
        if(d.getMorale()<0.5){
            // The skill loss grows with the shortfall below 0.5. At morale 0.3 the shortfall is
            // 0.2, the random part adds up to ±0.2, and the total is scaled by 0.2, giving 0 to
            // 0.08.
            add = ((0.5 - d.getMorale()) + randomPerc(0.5 - d.getMorale()))*0.2;
            output("driver naturally loses " + round(add*100) + "% on reaction time and awareness");
            d.changeReactionTime(-add);
            d.changeAwareness(-add);
        }
        if(st.getMorale()<0.5){
            add = ((0.5 - st.getMorale()) + randomPerc(0.5 - st.getMorale()))*0.2;
            output("staff naturally loses " + round(add*100) + "% on reaction time and competency");
            st.changeReactionTime(-add);
            st.changeCompetency(-add);
        }
        output(" ");

        // The position is the one stored by the last pointsLeaderBoard call.
        int pos = mainTeam.getPosition();
        // Maps position to a fraction: with 10 teams, 1st gives 1.0 and 10th gives 0.1.
        double actualPos = ((double)((teams.size()-pos)+1)/teams.size());

        //check if staff think they should be doing better
        add = 0.04 + randomPerc(0.02) + 0.02;
        if(actualPos<st.getLevel()-0.05){
            st.changeMorale(-add);
            output("The team feel that they should be doing better in the championship, so morale drops " + round(add*100) + "%");

        }else{
            st.changeMorale(add);
            output("The team feel happy with where they are in the championship so morale increases by " + round(add*100) + "%");
        }

        //check if the driver wants to be doing better
        add = 0.04 + randomPerc(0.02) + 0.02;
        if(actualPos<d.getLevel()){
            d.changeMorale(-add);
            output("The driver wants to be higher up in the championship, so their morale drops by " + round(add*100) + "%");

        }else{
            d.changeMorale(add);
            output("The driver likes their position in the standings so morale increases by " + round(add*100) + "%");
        }
        output(" ");

        // The expected position comes from the sponsor's expect value. With 10 teams and expect
        // 0.5, 9 - 4.5 + 1 = 5.5 rounds to 6, so 7th or lower misses the bonus; expect 1.0 means
        // only 1st will do.
        int expect = (int)Math.round(teams.size()-1-((teams.size()-1)*sp.getExpect())+1);
        add = 0.06 + randomPerc(0.03) + 0.03;
        if(pos>expect){
            sp.changeMorale(-add);
            output("The sponsor expected a better performance, morale drops by " + round(add*100) + "%");
            output("No bonus is achieved as you did not reach expectations");
        }else{
            sp.changeMorale(add);
            output("The sponsor is happy with the performance so morale increases by " + round(add*100) + "%");
            output("Here's your bonus meeting sponsor expectations: £" + round(sp.getBonus()*20) + " million");
            // The bonus is paid in millions at 20 times the sponsor's bonus value.
            mainTeam.changeMoney(sp.getBonus()*20);
        }

        output("£"+round(d.getWages()) + " million in driver wages has been deducted from your account");
        output("£"+round(st.getWages()) + " million in staff wages has been deducted from your account");
        // Wages are deducted on every call, whatever the result.
        mainTeam.changeMoney(-d.getWages());
        mainTeam.changeMoney(-st.getWages());
        output("enter to continue");
        readline();
    }

    /**
     * Clamps num into the range 0 to weight.
     */
    public double validater(double num,double weight){
        if(num>1*weight){
            return 1*weight;
        }else if(num<0){
            return 0;
        }else{
            return num;
        }
    }

    /**
     * Insertion sort by race speed, fastest first. Equal speeds never swap, so ties keep their
     * previous order. Retired teams, pushed far negative, sink to the bottom.
     */
    private void raceRankTeams(){
        for(int i = 1; i<teams.size(); i++){
            for(int j=i; j>0 && teams.get(j).getRaceSpeed()>teams.get(j-1).getRaceSpeed();j--){
                Team temp = teams.get(j);
                teams.set(j,teams.get(j-1));
                teams.set(j-1,temp);
            }
        }
    }

    /**
     * The same insertion sort, by total points, highest first.
     */
    private void pointsRankTeams(){
        for(int i = 1; i<teams.size(); i++){
            for(int j=i; j>0 && teams.get(j).getPoints()>teams.get(j-1).getPoints();j--){
                Team temp = teams.get(j);
                teams.set(j,teams.get(j-1));
                teams.set(j-1,temp);
            }
        }
    }

    /**
     * Relies on teams being in race order, since points are handed out by list index.
     */
    private void addPoints(){
        output(tracks.get(raceIndex)+" results:");

        if(mainTeam.checkIfNew()){
            output("format:");
            output("pos.  team name                  race time      points");
        }

        for(int i = 0; i<teams.size();i++){
            Team team = teams.get(i);
            int points = 0;
            if(i<pointsHandOut.length){
                points = pointsHandOut[i];
                team.changePoints(points);
            }

            // Example: raceTime 5400 s, randTime 120 s, speed 0.5 gives 5555 s, which splits into
            // 1 hour, 32 minutes, 35 seconds and 0.0, printed as 1:32:35.0.
            double time = raceTime + randTime + (bufferTime - bufferTime*team.getRaceSpeed());
            int hours = ((int) time/60)/60;
            time -= hours*60*60;
            int minutes = ((int) time/60);
            time -= minutes*60;
            int seconds = ((int) time/1);
            time -= seconds;

            // Only the fractional seconds, rounded to 3 decimals, remain; dropping the first
            // character below removes the leading 0 of strings like "0.5".
            String rest = ""+ (Math.round(time * 1000)/1000.0);

            String h = hours + "";
            String m = String.format("%02d", minutes);
            String s = String.format("%02d", seconds);
            String r = rest.substring(1,rest.length());

            String timeString = h + ":" + m + ":" + s + r;

            if(team.checkRetired()){
                timeString = "RETIRED";
            }

            // Padding to fixed widths keeps the results table aligned in columns.
            timeString = rightPad(timeString,13);


            String position = rightPad(getPosWord(i+1)+".",6);
            String name = rightPad(team.getName(),25);

            output(position+name+"  "+timeString+"  "+points+"pts");
        }
    }

    private void pointsLeaderBoard(){
        output("The standings after race " + this.raceIndex + ":");

        if(mainTeam.checkIfNew()){
            output("format:");
            output("pos   team name                  points");
        }

        for(int i = 0; i<teams.size();i++){
            Team team = teams.get(i);

            // The only place positions are written, so the stored position matches the last
            // standings printed.
            team.setPosition(i+1);

            String position = rightPad(getPosWord(i+1)+".",6);
            String name = rightPad(team.getName(),25);

            output(position+name+"  "+team.getPoints()+"pts");
        }
    }

    /**
     * raceStart is clamped to 0 to 1 and firstLaps to 0 to 2. A mistake happens when the draw
     * exceeds 0.6, which needs a positive sign and a magnitude above 0.6, about 20% of draws.
     * Every team then gets 0.6 instead of 1.
     */
    private void earlyRace(){

        for(int i = 0; i<teams.size();i++){
            Team team = teams.get(i);
            team.setRetired(false);
            team.setRaceSpeed(0.0);
            Driver D = team.getDriver();
            Staff St = team.getStaff();
            double raceStart = validater(D.getMorale()*D.getReactionTime() + randomPerc(0.1),1.0);
            double firstLaps = validater(D.getAwareness() + St.getCompetency() + randomPerc(0.4),2);

            double mistake = randomPerc(1);

            team.changeRaceSpeed(raceStart + firstLaps);

            if(team == mainTeam){
                if(raceStart<0.1){
                    output("Driver had a bad start");
                }else if(raceStart>0.8){
                    output("Driver had a great start");
                }else{
                    output("Driver had an ok start");
                }
                if(firstLaps<0.4){
                    output("The first few laps aren't great for us");
                }else if(firstLaps>1.4){
                    output("Solid first few laps");
                }else{
                    output("The car is kept on the road for the first few laps");
                }
                if(mistake>0.6){
                    output("Your driver makes a mistake!");
                    team.changeRaceSpeed(0.6);
                }else{
                    team.changeRaceSpeed(1);
                }
            }else{
                if(mistake<=0.6){
                    team.changeRaceSpeed(1);
                }else{
                    team.changeRaceSpeed(0.6);
                }
            }
        }
    }

    private void midRace(){
        for(int i = 0; i<teams.size();i++){
            Team team = teams.get(i);
            Driver D = team.getDriver();
            Staff St = team.getStaff();
            // Pit stops are clamped to 0 to 0.52 and mid-race pace to 0 to 2.5. The main team's
            // bonus depends on its setup flag, while each rival gets 0.9 only when its staff
            // competency beats a draw between roughly 0 and 1.
            double pitStops = validater(St.getReactionTime()*0.4+
                    St.getMorale()*0.08+
                    D.getReactionTime()*0.04+
                    randomPerc(0.2),0.52);
            double midRaceSpeed = validater(D.getAwareness()*0.5
                    + St.getCompetency()*1.5
                    + randomPerc(0.5),2.5);

            team.changeRaceSpeed(pitStops+midRaceSpeed);

            if(team == mainTeam){
                if(!team.getSetup()){
                    output("Your driver complains that the setup is wrong!");
                    team.changeRaceSpeed(0.3);
                }else{
                    this.driverLikedSetup = true;
                    team.changeRaceSpeed(0.9);
                }

                if(pitStops<0.08){
                    output("The team provides a fairly poor pitstop");
                }else if(pitStops>0.2){
                    output("An amazing pitstop by the team boosts the team forward");
                }else{
                    output("Team provides a mediocre stop");
                }

                if(midRaceSpeed<0.9){
                    output("Lack of track experience is hurting performance!");
                }else if(midRaceSpeed>2.3){
                    output("The car and driver are working quite nicely now!");
                }else{
                    output("The main part of the race goes about average");
                }
            }else{
                double test = randomPerc(0.5);
                if(test + 0.5 < St.getCompetency()){
                    team.changeRaceSpeed(0.9);
                }else{
                    team.changeRaceSpeed(0.3);
                }
            }
        }
    }

    private void lateRace(){
        for(int i = 0; i<teams.size();i++){
            Team team = teams.get(i);
            Driver D = team.getDriver();
            Staff St = team.getStaff();
            // Stamina is clamped to 0 to 0.5. A retirement needs retProb2, spread between about 0
            // and 1, to fall below 0.3 (about 30%), together with a low enough retProb1 + level.
            // The main team uses +0.1 and rivals -0.1, so at level 0.6 the main team needs
            // retProb1 < 0.3 and a rival only retProb1 < 0.5.
            double stamina = validater(D.getHealth()*0.4
                    + D.getMorale()*0.1
                    + randomPerc(0.1),0.5);

            double retProb = team.getLevel();
            double retProb1 = randomPerc(0.5)+0.5;
            double retProb2 = randomPerc(0.5)+0.5;

            team.changeRaceSpeed(stamina);

            if(team == mainTeam){
                if(stamina<0.1){
                    output("The driver's focus is starting to wain");
                }else if(stamina>0.4){
                    output("The sheer consistency of the driver at this stage of the GP is breathtaking");
                }else{
                    output("Your driver is doing their best to try and bring it home");
                }
                if(retProb1+retProb+0.1<1 && retProb2<0.3){
                    output("OH NO!! You've retired!");
                    // Subtracting 100 makes the speed negative, so the team is ranked last by the
                    // speed sort.
                    team.changeRaceSpeed(-100);
                    team.setRetired(true);
                }else{
                    output("The car finally crosses the line, let's see how well it did...");
                }
            }else if(retProb1+retProb-0.1<1 && retProb2<0.3){
                team.changeRaceSpeed(-100);
                team.setRetired(true);
            }

            double temp = team.getRaceSpeed();
            temp /= 8.42;//arbitrary number to make values nicer. scaling the speed values
            team.setRaceSpeed(temp);
        }
    }

    public boolean isSeasonOver(){
        // True once every chosen track has been raced.
        return raceIndex == this.tracks.size();
    }

    public void seasonEnd(){
        output("And with that the season is over! Let's see how you did...");
        // Printing the final standings also stores each team's final position, which the checks
        // below read.
        pointsLeaderBoard();
        readline();
        Sponsor sp = mainTeam.getSponsor();
        int pos = mainTeam.getPosition();
        int expect = (int)Math.round(teams.size()-1-((teams.size()-1)*sp.getExpect())+1);
        double add = 0.09 + randomPerc(0.045) + 0.045;
        if(pos<=expect){
            sp.changeMorale(add);
            // Meeting the target also raises the sponsor's expect value, which the same formula
            // uses in later checks.
            sp.changeExpect(0.08);
            // The season payout is four times the per-race bonus, 80 times the sponsor's bonus
            // value.
            double money = sp.getBonus()*20*4;
            output("You managed to reach your sponsor's end of season expectations which means a major cash payout of £" + money + " million!");
            mainTeam.changeMoney(money);
        }else{
            output("That's it for the season! Not much the best it could have been but you live and learn");
        }

        if(pos==1){
            output("Not only that, but you managed to win the championship and therefore you have won this game!");
            output("Your reward is an extra £20 million, and a neat little star in your team name :)");
            add = 0.2 + randomPerc(0.03);
            sp.changeMorale(add);
            add = 0.2 + randomPerc(0.03);
            mainTeam.getDriver().changeMorale(add);
            add = 0.2 + randomPerc(0.03);
            mainTeam.getStaff().changeMorale(add);
            mainTeam.changeMoney(20);
            String oldname = mainTeam.getName();
            // The winner's name gains a trailing star, and wins in later seasons add one more each
            // time.
            mainTeam.setName(oldname + "*");
        }
        output("enter to continue");
        readline();
    }

    public void setSeason(int num){
        this.season = num;
    }

    public int getSeason(){
        return this.season;
    }

    public int getNumTeams(){return this.numTeams;}

    public void setNumTeams(int num){this.numTeams = num;}

    public int getNumRaces(){return this.numRaces;}

    public void setNumRaces(int num){this.numRaces = num;}

    /**
     * Numbers ending in 1, 2 or 3 take st, nd or rd; all others, and 11 to 13, take th. So 1 gives
     * 1st, 12 gives 12th and 23 gives 23rd.
     */
    public String getPosWord(int num){
        String[] suffix = new String[] {"st","nd","rd","th"};
        int index = 3;
        if(num%10!=0 && num%10<4 && (num<11 || num>13) ){
            index = (num%10)-1;
        }
        return num+suffix[index];
    }

    public double randomPerc(double range){
        DecimalFormat df = new DecimalFormat("#.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // Range is rounded to 3 decimals. The result is a multiple of 0.001 with magnitude below
        // range, and either sign; a range that rounds to 0 gives 0, since nextInt needs a positive
        // bound.
        int newRange = (int)(1000*Double.valueOf(df.format(range)));

        Random random = new Random();
        int perc = newRange > 0 ? random.nextInt(newRange) : 0;
        int add = random.nextInt(2);
        return (perc/1000.0)*(add*2-1);//allows for negative numbers
    }

    public String rightPad(String s, int length){
        return String.format("%-" + length +"s", s);
    }

    public void output(String o){
        P.print(o);
    }

    /**
     * Pauses the calling thread for n seconds; being an int overload, it does not replace Object's
     * wait methods.
     */
    public void wait(int n){
        try{
            TimeUnit.SECONDS.sleep(n);
        }catch(InterruptedException ie){}
    }

    public void printNBlankLines(int num){
        for(int i=0;i<num;i++){
            output(" ");
        }
    }

    /**
     * Every prompt and pause in this class reads from the same Scanner on standard input.
     */
    public String readline(){
        return this.reader.nextLine();
    }

    /**
     * Rounds to two decimals for display; 0.1234 becomes 0.12.
     */
    public double round(double num){
        return Math.round(num*100)/100.0;
    }

    public double round(int num){
        // Multiplying by 100.0 keeps the product a double, so large ints cannot overflow here.
        return Math.round(num*100.0)/100.0;
    }
}
