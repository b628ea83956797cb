# Links res with the ids of R.java, unpacks the aar that Robolectric needs, and runs the tests.
set -e
mvn -q dependency:resolve
m=~/.m2/repository
mkdir -p target && cd target
awk '/class [a-z]/{t=$5}/int/{printf "com.renrania.books30797:%s/%s = %#x\n",t,$4,$6}' ../src/main/java/com/renrania/books30797/R.java >ids
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link --manifest ../src/main/AndroidManifest.xml --stable-ids ids -o app.ap_ res.zip \
    -I $m/org/robolectric/android-all/14-robolectric-10818077/*.jar
unzip -qo $m/androidx/test/monitor/1.8.0/*.aar classes.jar
unzip -qo classes.jar -d test-classes
cd .. && mvn test
